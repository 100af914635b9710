/*
 * Supplies the real-time alarm screen with its filter option lists and its alarm list, and hands
 * each result to IRealAlarmView. Project and alarm data come from requests built by
 * HttpRxObservable for the activity and its DESTROY event. Anonymous HttpRxObserver callbacks
 * parse the raw response with gson. The alarm-type and event-type lists are built locally and
 * delivered at once. A failed request shows the ApiException message as a toast.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.RealAlarmActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.cmd.GetRealAlarmList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizSystem.requestBean.GetRealAlarmListBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.RealAlarmBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.view.IRealAlarmView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RealAlarmPresenter extends BasePresenter<IRealAlarmView, RealAlarmActivity> {

    public RealAlarmPresenter(IRealAlarmView view, RealAlarmActivity activity) {
        super(view, activity);
    }


    /**
     * 获取所有项目的名字列表
     */
    public void getAllProjectList() {
        HttpRxObserver<Object> observer = new HttpRxObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // The response is turned back into text and parsed as a JSON array; a null parse
                // result takes the empty branch just as an empty list does.
                List<BaseMapBean> baseMapBeanList = gson.fromJson(o.toString(), new TypeToken<List<BaseMapBean>>() {}.getType());
                if (baseMapBeanList != null && baseMapBeanList.size()>0) {
                    List<BaseMapBean> data = new ArrayList<>();
                    // A '全部项目' entry with an empty key is put at position 0 ahead of the server
                    // entries, so three projects from the server reach the view as four entries.
                    BaseMapBean listBean=new BaseMapBean();
                    listBean.setKey("");
                    listBean.setValue("全部项目");
                    data.add(listBean);
                    data.addAll(baseMapBeanList);
                    getView().getAllProjectListSuccess(data);
                } else {
                    getView().getAllProjectListEmpty();
                }
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getAllProjectList(true), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);

    }

    public void getAllAlarmType() {

        // keys and names are parallel arrays paired by position, and the loop bound 7 equals their
        // length, so adding an option means extending both arrays and the bound together.
        String[] keys = {"", "0", "1", "2", "3", "4", "10"};
        String[] names = {"全部", "正常", "开关量报警", "限值量高限", "限值量低限", "状态量报警", "离线"};
        List<BaseMapBean> data = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            BaseMapBean baseMapBean = new BaseMapBean();
            baseMapBean.setKey(keys[i]);
            baseMapBean.setValue(names[i]);
            data.add(baseMapBean);
        }
        getView().getAlarmTypeSuccess(data);

    }

    public void getAllEventType() {
        // Same parallel-array layout as the alarm types, here with 9 entries and a bound of 9 that
        // must stay in step with both arrays.
        String[] keys = {"", "0", "1", "2", "3", "4", "5", "6", "10"};
        String[] names = {"全部", "无事件", "控制事件", "运行事件", "报警事件", "故障事件", "恢复事件", "通信事件", "其它事件"};
        List<BaseMapBean> data = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            BaseMapBean baseMapBean = new BaseMapBean();
            baseMapBean.setKey(keys[i]);
            baseMapBean.setValue(names[i]);
            data.add(baseMapBean);
        }
        getView().getEventTypeSuccess(data);
    }

    /**
     * 获取实时报警
     */
    public synchronized void getRealAlarmTagList(GetRealAlarmListBean getRealAlarmListBean) {
        // synchronized only covers building and subscribing the request; the response arrives
        // later in onSuccess, outside the lock.
        HttpRxObserver<Object> observer = new HttpRxObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // A null parse result is replaced by an empty list, so the view always gets the
                // success callback, even when there are no alarms.
                List<RealAlarmBean> realAlarmBeanList = gson.fromJson(o.toString(), new TypeToken<List<RealAlarmBean>>() {}.getType());
                if (realAlarmBeanList != null) {
                    getView().getRealAlarmTagListSuccess(realAlarmBeanList);
                } else {
                    getView().getRealAlarmTagListSuccess(new ArrayList<RealAlarmBean>());
                }
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        // The filter bean is wrapped in GetRealAlarmList_PostCmd to build the POST body sent to
        // getRealAlarmListMultiple.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getRealAlarmListMultiple(new GetRealAlarmList_PostCmd(getRealAlarmListBean).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }


}
