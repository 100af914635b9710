/*
 * Loads and changes data for one device label screen. Each public method builds a one-off
 * HttpRxObserver, sends a single request through the API that NDApiUitls builds for the activity,
 * and passes the parsed result or the error message back to the view. Every subscription is bound
 * to the activity's DESTROY event, so replies that arrive after the activity is destroyed are not
 * delivered. Replies are parsed from the reply object's toString() with the inherited gson field.
 * The methods keep no state of their own, so each call stands alone and may run in any order.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.cmd.GetAlarmRecordList_GetCmd;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.requestBean.GetAlarmRecordListBean;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.resultBean.AlarmRecordBean;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.resultBean.AlarmRecordListBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizPrj.cmd.GetProjectInfo_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean.ProjectInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformHandleLogBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.DeviceTagInfoActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.cmd.CheckReformExitis_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizSystem.cmd.GetLabelReformLogList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizSystem.cmd.GetLabelWorkOrderLogList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.CheckIOTReformBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.CheckIOTWorkOrderBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceLabelInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.RunlabLastCountBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.TagHistoryDataBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.view.IDeviceTagInfoView;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.IOTWorkOrderHistoryBean;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter bound to both the view interface and the concrete DeviceTagInfoActivity; the activity
 * is needed both to build the API and as the lifecycle source for each request.
 */
public class DeviceTagInfoPresenter extends BasePresenter<IDeviceTagInfoView, DeviceTagInfoActivity> {
    public DeviceTagInfoPresenter(IDeviceTagInfoView view, DeviceTagInfoActivity activity) {
        super(view, activity);
    }

    //获取项目信息
    public void getProjectInfo(String prjId){
        // onStart is empty here, so no loading indicator is shown while the project info is
        // fetched.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getProjectInfoFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                // The whole reply is mapped onto ProjectInfoBean and handed to the view unchanged.
                ProjectInfoBean projectInfoBean = gson.fromJson(t.toString(), ProjectInfoBean.class);
                getView().getProjectInfoSuccess(projectInfoBean);
            }
        };
        // The project id goes into a POST body built by GetProjectInfo_PostCmd, not into the URL.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .getProjectInfo(new GetProjectInfo_PostCmd(prjId).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    //获取标签的信息
    public void getLabelInfo(String prjId,String labelId){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getLabelInfoFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                DeviceLabelInfoBean deviceLabelInfoBean = gson.fromJson(t.toString(), DeviceLabelInfoBean.class);
                // Only the inner payload from getDat() reaches the view, not the wrapper bean.
                getView().getLabelInfoSuccess(deviceLabelInfoBean.getDat());
            }
        };
        // Project id and label id are passed straight to the API call as separate arguments.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .getGainNodeInfoByProIdAndNodeId(prjId,labelId), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    public void getGainRunLableLastCount(String registerId) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // This failure callback takes no message, so the error text from the ApiException
                // is dropped.
                getView().getGainRunLableLastCountfiald();
            }

            @Override
            protected void onSuccess(Object t) {
              // The reply is mapped onto RunlabLastCountBean and passed whole to the view.
              RunlabLastCountBean  runlabLastCountBeango = gson.fromJson(t.toString(), RunlabLastCountBean.class);
                getView().getGainRunLableLastCountSuccess(runlabLastCountBeango );
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .getGainRunLableLastCount(registerId), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    //获取当前标签报警记录
    public void getAlarmRecordList(DeviceLabelInfoBean.DeviceLabelInfo deviceLabelInfo, GetAlarmRecordListBean requsetBean){
        // One reply can trigger two view callbacks: the alarm list, and for some label kinds a
        // history list built from the same rows.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getAlarmRecordListFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                AlarmRecordListBean recordListBean = gson.fromJson(t.toString(), AlarmRecordListBean.class);
                // The raw rows go to the view first, before any conversion below.
                getView().getAlarmRecordListSuccess(recordListBean.getRows());
                //如果是开关或运行反馈 则解析报警记录的list转为历史数据list返回结果
                if (deviceLabelInfo.getName().contains("运行反馈")||deviceLabelInfo.getMarkSupply().equals("FIRE_EQUIP")
                        ||deviceLabelInfo.getName().contains("开关")) {
                    List<TagHistoryDataBean> dataBeans = new ArrayList<>();
                    // 倒序遍历
                    for (int size = recordListBean.getRows().size() - 1; size >= 0; size--) {
                        AlarmRecordBean alarmRecordBean = recordListBean.getRows().get(size);
                        TagHistoryDataBean tagHistoryDataBean = new TagHistoryDataBean();
                        // Each alarm maps field by field: alarmRv becomes the true value, alarmTv
                        // the shown value, and alarmTime the record time.
                        tagHistoryDataBean.setTrueValue(alarmRecordBean.getAlarmRv());
                        tagHistoryDataBean.setShowValue(alarmRecordBean.getAlarmTv());
                        tagHistoryDataBean.setRecordTime(alarmRecordBean.getAlarmTime());
                        dataBeans.add(tagHistoryDataBean);
                    }
                    // Uses the same callback as getTagHistoryData, so the view cannot tell whether
                    // the history came from alarms or from the history endpoint.
                    getView().getTagHistoryDataSuccess(dataBeans);
                }
            }
        };
        // The request fields are turned into a query map by GetAlarmRecordList_GetCmd.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .getProjectAlarmRecordList(new GetAlarmRecordList_GetCmd(requsetBean).getRequestMap()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }


    //获取标签的历史数据
    public void getTagHistoryData(String prjId,String nodeId,String labelId){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getTagHistoryDataFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                // The TypeToken keeps the generic List type for Gson; with a plain List class Gson
                // would build generic maps instead of TagHistoryDataBean objects.
                List<TagHistoryDataBean> tagHistoryDataBeans = gson.fromJson(t.toString(), new TypeToken<List<TagHistoryDataBean>>() {
                }.getType());
                getView().getTagHistoryDataSuccess(tagHistoryDataBeans);
            }
        };
        // Project, node and label ids are all passed straight to the history call.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .getLabelHistoryDatas(prjId,nodeId,labelId), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    //验证二级密码
    public void checkControlPwd(String prjId, String password){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // A failed check only shows a toast; the view gets no separate failure callback.
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                // The reply body is ignored; any reply without an error counts as a passed check.
                getView().checkControlPswSuccess();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .checkControlPwd(prjId,password), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    //写值
    public void writeValueToLable(String prjId, String lableId, Number value){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                // The error data decides the path: data 999 calls controlPswOverdue on the view,
                // while any other value (for example 500) or null data shows a short toast through
                // Utils instead.
                if (e.getData()!=null) {
                    if ((int)e.getData()==999){
                        getView().controlPswOverdue();
                    }else {
                        Utils.shortToast(e.getMsg());
                    }
                }else {
                    Utils.shortToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object t) {
                // The reply body is ignored; the view is only told that the write succeeded.
                getView().writeLableValueSuccess();
            }

            @Override
            protected void onStart(Disposable d) {
            }
        };
        // The value is sent as a Number, so both whole and decimal values pass through unchanged.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .writeLabelValue(prjId, lableId, value), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    //获取标签的整改记录
    public void getReformHistoryList(String prjId,String lableId){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().getLabelReformLogFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                // TypeToken keeps the element type so each entry becomes a ReformHandleLogBean.
                List<ReformHandleLogBean> reformHandleLogBean = gson.fromJson(t.toString(), new TypeToken<List<ReformHandleLogBean>>(){}.getType());
                getView().getLabelReformLogSuccess(reformHandleLogBean);
            }

            @Override
            protected void onStart(Disposable d) {
            }
        };
        // Project id and label id go into a POST body built by GetLabelReformLogList_PostCmd.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                        .getLablesReformLogs(new GetLabelReformLogList_PostCmd(prjId,lableId).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }


    //获取标签的工单记录
    public void getIOTWorkOrderHistoryList(String lableId){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().getLabelWorkOrderLogFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                // The reply is read as a list of IOTWorkOrderHistoryBean in the order the server
                // sends it.
                List<IOTWorkOrderHistoryBean> iotWorkOrderHistoryBeans = gson.fromJson(t.toString(), new TypeToken<List<IOTWorkOrderHistoryBean>>(){}.getType());
                getView().getLabelWorkOrderLogSuccess(iotWorkOrderHistoryBeans);
            }

            @Override
            protected void onStart(Disposable d) {
            }
        };
        // Unlike the reform log call, this request sends only the label id, with no project id.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                        .getLablesWorkOrderLogs(new GetLabelWorkOrderLogList_PostCmd(lableId).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }


    //获取当前标签是否有工单
    public void checkIOTWorkOrderIsExist( String lableId){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // One of only two methods here that show loading in onStart; this presenter never
                // hides it, so the view's success and fail callbacks must do so.
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().checkIOTWorkOrderIsExistFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                // The full check bean is handed to the view, which must read from it whether a
                // work order exists.
                CheckIOTWorkOrderBean checkIOTWorkOrderBean = gson.fromJson(t.toString(),CheckIOTWorkOrderBean.class);
                getView().checkIOTWorkOrderIsExistSuccess(checkIOTWorkOrderBean);
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                        .checkIOTWorkOrderIsExist(lableId),
                getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    //获取当前标签是否有整改
    public void checkIOTReformIsExist( String lableId){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // Shows loading just like the work order check; hiding is again left to the view
                // callbacks.
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().checkIOTReformIsExistFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                // The whole reply is mapped onto CheckIOTReformBean and passed on unchanged.
                CheckIOTReformBean checkIOTReformBean = gson.fromJson(t.toString(),CheckIOTReformBean.class);
                getView().checkIOTReformIsExistSuccess(checkIOTReformBean);
            }
        };
        // The reform check wraps the label id in a POST body via CheckReformExitis_PostCmd, while
        // the work order check passes the id directly.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                        .checkReformIsExist(new CheckReformExitis_PostCmd(lableId).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
