/*
 * Runs the alarm record list screen: it loads the project list and the alarm records through
 * NDApiUitls, and builds the event type filter locally. Each request passes the API observable to
 * HttpRxObservable, bound to the activity's DESTROY event, and subscribes an HttpRxObserver. That
 * observer's onSuccess parses the payload with gson and reports to IAlarmRecordListView. Errors go
 * to showToast or to getAlarmRecordListFail. The activity must also be a LifecycleProvider,
 * because both requests cast it to one.
 */
package com.evvono.nd.xyfirecontrolapp.alarmRecord.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.AlarmRecordListActivity;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.cmd.GetAlarmRecordList_GetCmd;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.requestBean.GetAlarmRecordListBean;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.resultBean.AlarmRecordListBean;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.view.IAlarmRecordListView;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AlarmRecordListPresenter extends BasePresenter<IAlarmRecordListView, AlarmRecordListActivity> {
    public AlarmRecordListPresenter(IAlarmRecordListView iView, AlarmRecordListActivity mActivity) {
        super(iView, mActivity);
    }

    public void getAllProjectList(){
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // The payload is read as JSON text via toString and parsed as an array of
                // key/value BaseMapBean entries.
                List<BaseMapBean> userProjectBeans = gson.fromJson(o.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());

                // An empty array calls getAllProjectListEmpty, so the view can tell "no projects"
                // apart from a failed request, which only shows a toast.
                if(userProjectBeans.size()>0){
                    getView().getAllProjectListSuccess(userProjectBeans);
                }else{
                    getView().getAllProjectListEmpty();
                }
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };

        //获取所有项目列表
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getAllProjectList(true),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    public void getAllEventType(){
        // keys and vals are parallel arrays matched by index; for example, keys[3] "2" pairs with
        // the run event label. Codes 0–6 match the cases in AlarmRecordBean, and "10" is labelled
        // as another event. The loop runs over keys.length, so a key added without a label at the
        // same index throws ArrayIndexOutOfBoundsException.
        String keys[] = {"","0","1","2","3","4","5","6","10"};
        String vals[] = {"全部","无事件","控制事件","运行事件","报警事件","故障事件","恢复事件","通信事件","其它事件"};
        List<BaseMapBean> listBean = new ArrayList<>();
        for(int i =0;i<keys.length;i++){
            BaseMapBean  bean = new BaseMapBean();
            bean.setKey(keys[i]);
            bean.setValue(vals[i]);
            listBean.add(bean);
        }

        // The list is built in memory and delivered synchronously, with no network call.
        getView().getEventTypeSuccess(listBean);

    }

    public void  getAlarmRecordList(GetAlarmRecordListBean bean){
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                    getView().getAlarmRecordListFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // Only rows is passed to the view, and total is not used here. rows has no default
                // value, so a response without it passes null.
                AlarmRecordListBean recordListBean = gson.fromJson(o.toString(), AlarmRecordListBean.class);
                getView().getAlarmRecordListSuccess(recordListBean.getRows());
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };

        // The request bean becomes a query map through GetAlarmRecordList_GetCmd, and the
        // subscription is tied to the activity's DESTROY event.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getProjectAlarmRecordList(new GetAlarmRecordList_GetCmd(bean).getRequestMap()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);

    }
}
