/*
 * Fetches a monitoring system's device hierarchy, numbers every tag and nested group with a
 * position path, totals alarm-event types up the tree, and shows it; a later change list is merged
 * into the stored tree in place and the totals are rebuilt. Data flows from getSystemDeviceList
 * through addTagIndex, where the JSON is parsed and statisticalTagData recurses on an io thread,
 * to the view on the main thread. Tag paths live in wireIndexMap and the tree in
 * deviceMiddleBeanList. updateTagListData needs both, so the list load has to complete before
 * getChangeLabList is used. Every Rx chain ends with the activity's DESTROY event.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.PowerConsumptionMonitoringActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.ChangeTageBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceMiddleBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceTagBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.TagStatisticalBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.view.ISystemMultiDevcieView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PowerConsumptionMonitoringPresenter extends BasePresenter<ISystemMultiDevcieView, PowerConsumptionMonitoringActivity> {

    public PowerConsumptionMonitoringPresenter(ISystemMultiDevcieView view, PowerConsumptionMonitoringActivity activity) {
        super(view, activity);
    }

    /**
     * Kept from the latest successful load and later changed in place by updateTagListData, which
     * returns this same list to the view.
     */
    private List<DeviceMiddleBean> deviceMiddleBeanList;
    /**
     * Maps each tag id to its position path. statisticalTagData writes it on every count and the
     * class never removes entries, so a duplicate id keeps whichever path was written last.
     */
    public Map<String, List<Integer>> wireIndexMap = new HashMap<>();

    /**
     * Sends the device list request for the given company, system and device type. Success text
     * goes to addTagIndex, and request errors reach the view as a failure with the exception
     * message.
     */
    public void getSystemDeviceList(String companyId, String systemId, final Integer deviceType) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onSuccess(Object data) {

                addTagIndex(data.toString());

            }

            @Override
            protected void onError(ApiException e) {
                getSystemDeviceListFail(e.getMsg());
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getProjectSystemDeviceList(companyId, systemId, deviceType), getActivity(), ActivityEvent.DESTROY).subscribe(observer);


    }

    /**
     * Turns the response string into the bean tree off the main thread, numbering and counting
     * each root. It then stores the tree and reports success, or the fixed no-data failure when
     * nothing came back.
     */
    private void addTagIndex(String data) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onSuccess(Object data) {
                deviceMiddleBeanList = (List<DeviceMiddleBean>) data;
                if (deviceMiddleBeanList.size() > 0) {
                    getSystemDeviceListSuccess(deviceMiddleBeanList);
                } else {
                    getSystemDeviceListFail("暂无数据");
                }
            }

            @Override
            protected void onError(ApiException e) {
                getSystemDeviceListFail(e.getMsg());
            }

            @Override
            protected void onStart(Disposable d) {

            }


        };
        Observable.just(data).map(new Function<String, List<DeviceMiddleBean>>() {
            @Override
            public List<DeviceMiddleBean> apply(String s) throws Exception {
                List<DeviceMiddleBean> dataList = gson.fromJson(s, new TypeToken<List<DeviceMiddleBean>>() {
                }.getType());
                for (int i = 0; i < dataList.size(); i++) {
                    DeviceMiddleBean deviceMiddleBean = dataList.get(i);
                    // Each root receives its list position first, because statisticalTagData
                    // prefixes every descendant path with the root's index.
                    deviceMiddleBean.addIndex(i);
                    deviceMiddleBean.setStatisticalBean(statisticalTagData(deviceMiddleBean));
                }
                return dataList;
            }
        }).compose(getActivity().<List<DeviceMiddleBean>>bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Computes a bean's totals over its own tags and all nested grade beans. Along the way it
     * sorts grade lists, stamps paths on tags and children, and refreshes wireIndexMap. getTags
     * and getGradeList must both be non-null, since size() is called on them.
     */
    public TagStatisticalBean statisticalTagData(DeviceMiddleBean dataMiddleBean) {
        TagStatisticalBean statisticalBean = new TagStatisticalBean();
        int alarm = 0;
        int fault = 0;
        if (dataMiddleBean.getTags().size() > 0) {
            statisticalBean.setAllCount(dataMiddleBean.getTags().size());
            int control = 0;
            int run = 0;
            int other = 0;
            int recovery = 0;
            int communication = 0;
            for (int i = 0; i < dataMiddleBean.getTags().size(); i++) {

                DeviceTagBean bean = dataMiddleBean.getTags().get(i);
                // The path is the owning bean's path plus the tag slot, so tag 3 of root 0 gets
                // [0, 3].
                List<Integer> index = new ArrayList<>();
                index.addAll(dataMiddleBean.getIndex());
                index.add(i);
                bean.setIndex(index);
                wireIndexMap.put(bean.getId(), bean.getIndex());
                int eventType = bean.getAlarmEventType();
                // Event type 10 counts as other, and types 1 to 6 have their own counters;
                // remaining values add only to allCount.
                if (eventType != 10) {
                    switch (eventType) {
                        case 1:
                            control++;
                            break;
                        case 2:
                            run++;
                            break;
                        case 3:
                            alarm++;
                            break;
                        case 4:
                            fault++;
                            break;
                        case 5:
                            recovery++;
                            break;
                        case 6:
                            communication++;
                            break;
                        default:
                            break;
                    }
                } else {
                    other++;
                }
            }

            statisticalBean.setControlCount(control);
            statisticalBean.setRunCount(run);
            statisticalBean.setAlarmCount(alarm);
            statisticalBean.setFaultCount(fault);
            statisticalBean.setRecoveryCount(recovery);
            statisticalBean.setCommunicationCount(communication);
            statisticalBean.setOtherCount(other);
        }
        List<DeviceMiddleBean> gradeList = dataMiddleBean.getGradeList();
        if (gradeList.size() > 0) {
            // Children are sorted before they are numbered, so the paths match the order
            // updateTageData walks; each recount sorts and renumbers again.
            Collections.sort(gradeList);
            for (int i = 0; i < gradeList.size(); i++) {
                DeviceMiddleBean gradeBean = gradeList.get(i);
                List<Integer> index = new ArrayList<>();
                index.addAll(dataMiddleBean.getIndex());
                index.add(i);
                gradeBean.setIndex(index);
                // Child totals are computed recursively and then summed into the parent. For
                // example, two children with alarmCount 1 and 2 under a parent with no alarms give
                // the parent 3.
                gradeBean.setStatisticalBean(statisticalTagData(gradeBean));
                statisticalBean.setAllCount(statisticalBean.getAllCount() + gradeBean.getStatisticalBean().getAllCount());
                statisticalBean.setControlCount(statisticalBean.getControlCount() + gradeBean.getStatisticalBean().getControlCount());
                statisticalBean.setRunCount(statisticalBean.getRunCount() + gradeBean.getStatisticalBean().getRunCount());
                statisticalBean.setAlarmCount(statisticalBean.getAlarmCount() + gradeBean.getStatisticalBean().getAlarmCount());
                statisticalBean.setFaultCount(statisticalBean.getFaultCount() + gradeBean.getStatisticalBean().getFaultCount());
                statisticalBean.setRecoveryCount(statisticalBean.getRecoveryCount() + gradeBean.getStatisticalBean().getRecoveryCount());
                statisticalBean.setCommunicationCount(statisticalBean.getCommunicationCount() + gradeBean.getStatisticalBean().getCommunicationCount());
                statisticalBean.setOtherCount(statisticalBean.getOtherCount() + gradeBean.getStatisticalBean().getOtherCount());
            }
        }
        return statisticalBean;
    }

    /**
     * Fetches the changed tags for the system, parses them and hands them to updateTagListData. A
     * failed request sends nothing to the view.
     */
    public void getChangeLabList(String companyId, String systemId) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onSuccess(Object data) {
                List<ChangeTageBean> dataList = gson.fromJson(data.toString(), new TypeToken<List<ChangeTageBean>>() {
                }.getType());

                List<ChangeTageBean> changeTageBeanList = dataList;

                updateTagListData(changeTageBeanList);


            }

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getSystemChangeTagList(companyId, systemId), getActivity(), ActivityEvent.DESTROY).subscribe(observer);

    }


    /**
     * Merges changes and recounts on the io scheduler, then posts the tree to the view on the main
     * thread if it has any roots. It needs deviceMiddleBeanList from a finished load.
     */
    private void updateTagListData(List<ChangeTageBean> changeTageBeanList) {
        HttpRxObserver observer = new HttpRxObserver() {


            @Override
            protected void onSuccess(Object data) {
                List<DeviceMiddleBean> dataList = (List<DeviceMiddleBean>) data;
                if (dataList.size() > 0) {
                    updateTagListSuccess(dataList);
                }
            }

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        Observable.just(changeTageBeanList).map(new Function<List<ChangeTageBean>, List<DeviceMiddleBean>>() {
            @Override
            public List<DeviceMiddleBean> apply(List<ChangeTageBean> s) throws Exception {
                if (changeTageBeanList.size() > 0) {
                    for (ChangeTageBean changeTageBean : changeTageBeanList) {
                        // Only tags numbered during the last count have a path; unknown ids are
                        // passed over.
                        List<Integer> index = wireIndexMap.get(changeTageBean.getId());
                        if (index == null) {
                            continue;
                        }
                        // The first path entry picks the root, and updateTageData follows the
                        // rest.
                        DeviceMiddleBean middleBean = deviceMiddleBeanList.get(index.get(0));
                        updateTageData(changeTageBean, index, middleBean);
                    }
                    // A full recount after all changes keeps statistics, paths and wireIndexMap in
                    // step with the new tag values.
                    for (DeviceMiddleBean deviceMiddleBean : deviceMiddleBeanList) {
                        deviceMiddleBean.setStatisticalBean(statisticalTagData(deviceMiddleBean));
                    }
                }
                return deviceMiddleBeanList;
            }
        }).compose(getActivity().<List<DeviceMiddleBean>>bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    // Walks the index path down through the grade lists; the last entry is the tag position
    private void updateTageData(ChangeTageBean changeTageBean, List<Integer> index, DeviceMiddleBean deviceMiddleBean) {
        // The loop starts at 1 because entry 0 already chose the root. Middle entries step into
        // grade lists and the last picks the tag, so [0, 2, 4] means tag 4 of grade child 2 of
        // root 0.
        DeviceMiddleBean middleBean = deviceMiddleBean;
        for (int i = 1; i < index.size(); i++) {
            if (i == index.size() - 1) {
                DeviceTagBean deviceTageBean = middleBean.getTags().get(index.get(i));
                // Nothing is written unless alarm value type, real value or event type changed, so
                // a change in translate value or message alone never triggers an update. The
                // stored real value must not be null.
                if (deviceTageBean.getAlarmValType() != changeTageBean.getAlarmValType() || !deviceTageBean.getRealValue().equals(changeTageBean.getRealValue())|| deviceTageBean.getAlarmEventType()!=changeTageBean.getAlarmEventType()) {
                    deviceTageBean.setAlarmValType(changeTageBean.getAlarmValType());
                    deviceTageBean.setRealValue(changeTageBean.getRealValue());
                    deviceTageBean.setTranslateValue(changeTageBean.getTranslateValue());
                    deviceTageBean.setAlarmEventType(changeTageBean.getAlarmEventType());
                    deviceTageBean.setMsg(changeTageBean.getMsg());
                }
            } else {
                middleBean = middleBean.getGradeList().get(index.get(i));
            }
        }
    }


    /**
     * Pass-through methods that deliver list results, failures and merged updates to the view.
     */
    public void getSystemDeviceListSuccess(List<DeviceMiddleBean> deviceMiddleBeans) {
        getView().getSystemDeviceListSuccess(deviceMiddleBeans);
    }

    public void getSystemDeviceListFail(String error) {
        getView().getSystemDeviceListFail(error);
    }

    public void updateTagListSuccess(List<DeviceMiddleBean> dataList) {
        getView().updateChangeTagList(dataList);
    }
}
