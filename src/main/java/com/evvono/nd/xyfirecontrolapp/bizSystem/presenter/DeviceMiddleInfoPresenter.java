/*
 * Backs a device detail screen by fetching a node's tag list, label info, alarm records and tag
 * history, and by checking for a linked work order or a reform record. Each public method builds
 * an HttpRxObserver that parses the response with gson and forwards the result to the matching
 * success or fail callback on the view. Every request is bound to the activity's DESTROY event.
 * Tag lists pass through dataMerging, which groups them before display. Alarm records for tags
 * whose name contains "开关" are also turned into history points for the chart callback.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.cmd.GetAlarmRecordList_GetCmd;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.requestBean.GetAlarmRecordListBean;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.resultBean.AlarmRecordBean;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.resultBean.AlarmRecordListBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.DevcieMiddleInfoActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.cmd.CheckReformExitis_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.CheckIOTReformBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.CheckIOTWorkOrderBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceLabelInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceTagBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.MiddleDeviceInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.TagHistoryDataBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.TagMergBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.view.IDeviceMiddleInfoView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DeviceMiddleInfoPresenter extends BasePresenter<IDeviceMiddleInfoView, DevcieMiddleInfoActivity> {
    public DeviceMiddleInfoPresenter(IDeviceMiddleInfoView tView, DevcieMiddleInfoActivity activity) {
        super(tView, activity);
    }

    /**
     * 获取中间数据设备信息
     */
    public void getMiddleDeviceTageList(boolean isPollingUpdate ,String projectId, String nodeNum) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // Loading is shown only here and in the two check requests; the label, alarm and
                // history fetches start silently.
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().getMiddleTagListFail(e.getMsg());

            }

            @Override
            protected void onSuccess(Object data) {
                MiddleDeviceInfoBean resultBean = gson.fromJson(data.toString(), MiddleDeviceInfoBean.class);

                // Tags are regrouped before either callback, so the view always receives groups
                // rather than the flat tag list.
                List<TagMergBean> tagMergBeanS = dataMerging(resultBean.getTagList());


                // The same request serves the first load and later polling, and this flag picks
                // which view callback receives the groups.
                if(isPollingUpdate){
                    getView().updateMiddleTagListSuccess(tagMergBeanS);
                }else{
                    getView().getMiddleTagListSuccess(tagMergBeanS);
                }

            }
        };

        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getMiddleDeviceTagList(projectId, nodeNum), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 获取设备标签信息
     *
     * @param projectId
     * @param lablelId
     */
    public void getLabelInfo(String projectId, String lablelId) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getLabelInfoFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                DeviceLabelInfoBean resultBean = gson.fromJson(data.toString(), DeviceLabelInfoBean.class);
                // Only the getDat part of the parsed response is passed to the view.
                getView().getLabelInfoSuccess(resultBean.getDat());
            }
        };

        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getGainNodeInfoByProIdAndNodeId(projectId, lablelId), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 获取设备历史告警数据
     */
    public void getAlarmRecordList(String tagName, GetAlarmRecordListBean requestBean) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getAlarmRecordListFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                AlarmRecordListBean resultsBean = gson.fromJson(data.toString(), AlarmRecordListBean.class);
                // Every caller receives the rows as an alarm list. The switch branch below is an
                // extra output, not a replacement.
                getView().getAlarmRecordListSuccess(resultsBean.getRows());
                if (tagName.contains("开关")) {
                    List<TagHistoryDataBean> datas = new ArrayList<>();
                    // Rows are walked from last to first, so the history list is in reverse server
                    // order: rows r0, r1, r2 become points r2, r1, r0.
                    for (int i = resultsBean.getRows().size() - 1; i >= 0; i--) {
                        AlarmRecordBean recordBean = resultsBean.getRows().get(i);
                        TagHistoryDataBean historyDataBean = new TagHistoryDataBean();
                        // Each alarm maps onto a history point: alarmRv becomes the true value,
                        // alarmTv the shown value, and alarmTime the record time.
                        historyDataBean.setTrueValue(recordBean.getAlarmRv());
                        historyDataBean.setShowValue(recordBean.getAlarmTv());
                        historyDataBean.setRecordTime(recordBean.getAlarmTime());
                        datas.add(historyDataBean);
                    }
                    getView().getTagHistoryDataSuccess(datas);
                }
            }
        };

        // GetAlarmRecordList_GetCmd turns the request bean into the query map the API call takes.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getProjectAlarmRecordList(new GetAlarmRecordList_GetCmd(requestBean).getRequestMap()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 获取标签历史数据
     *
     * @param requestId
     * @param startTime
     * @param endTime
     */
    public void getTagHistoryData(String requestId, String startTime, String endTime) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getTagHistoryDataFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                // The response is parsed directly as a JSON array of history points and passed on
                // unchanged.
                List<TagHistoryDataBean> result = gson.fromJson(data.toString(), new TypeToken<List<TagHistoryDataBean>>() {
                }.getType());

                getView().getTagHistoryDataSuccess(result);
            }
        };

        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getLabelHistoryDatas(requestId, startTime, endTime), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 数据合并
     *
     * @param initData
     * @return
     */
    private List<TagMergBean> dataMerging(List<DeviceTagBean> initData) {
        // Groups are built in this key order, and the leftover group always comes last. Keys are
        // matched by substring, so a name containing both "A相" and "B相" is placed in both groups.
        String groupKey[] = {"A相", "B相", "C相"};
        List<TagMergBean> mergeResult = new ArrayList<>();
        List<Integer> indexRemove = new ArrayList<>();
        // For each key, tags are scanned in their original order and their indexes are recorded,
        // so a later pass can find the tags that no key matched.
        for (String keyValue : groupKey) {
            List<DeviceTagBean> keyDataCollect = new ArrayList<>();
            for (int i = 0; i < initData.size(); i++) {
                DeviceTagBean tagBean = initData.get(i);
                if (tagBean.getName().contains(keyValue)) {
                    indexRemove.add(i);
                    keyDataCollect.add(tagBean);
                }
            }
            // A key with no matching tags produces no group. For example, names "A相电压", "C相电流" and
            // "温度" give groups A相, C相 and 汇总, with no B相 group.
            if (keyDataCollect.size() > 0) {
                TagMergBean mergBean = new TagMergBean();
                mergBean.setMegGroupNam(keyValue);
                mergBean.setMergTagList(keyDataCollect);
                mergeResult.add(mergBean);
            }
        }

        //合并剩余数据
        List<DeviceTagBean> keysDataCollect = new ArrayList<>();
        // Tags whose index was never recorded form the "汇总" group. An empty input returns an empty
        // list.
        for (int i = 0; i < initData.size(); i++) {
            if (!indexRemove.contains(i))
                keysDataCollect.add(initData.get(i));
        }

        if (keysDataCollect.size() > 0) {
            TagMergBean tagMergBean = new TagMergBean();
            tagMergBean.setMegGroupNam("汇总");
            tagMergBean.setMergTagList(keysDataCollect);
            mergeResult.add(tagMergBean);
        }
        return mergeResult;
    }

    /**
     * 校验是否有工单关联
     *
     * @param workOrderNum
     */
    public void checkIOTWorkOrderIsExist(String workOrderNum) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();

            }

            @Override
            protected void onError(ApiException e) {
                getView().checkIOTWorkOrderIsExistFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                // The parsed result is passed whole to the view, which decides what a found or
                // missing work order means.
                CheckIOTWorkOrderBean resultBean = gson.fromJson(data.toString(), CheckIOTWorkOrderBean.class);
                getView().checkIOTWorkOrderIsExistSuccess(resultBean);
            }
        };

        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).checkIOTWorkOrderIsExist(workOrderNum), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 校验是否改造
     *
     * @param nodeId
     */
    public void checkIOTReformIsExist(String nodeId) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().checkIOTReformIsExistFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                CheckIOTReformBean reformBean = gson.fromJson(data.toString(), CheckIOTReformBean.class);
                getView().checkIOTReformIsExistSuccess(reformBean);
            }
        };

        // The node id is sent in a POST body built by CheckReformExitis_PostCmd, not as a query
        // parameter.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).checkReformIsExist(new CheckReformExitis_PostCmd(nodeId).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

}
