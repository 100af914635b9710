/*
 * Loads a project's device tree for the view and later patches changed tag values into that same
 * tree. getSystemDeviceList fetches the raw response, and addTagIndex parses it off the main
 * thread. The parse gives every node and tag an index path, rolls up per-event-type counts and
 * records each tag id's path in wireIndexMap. getChangeLabList then fetches changed tags, and
 * updateTagListData uses the map to find and overwrite them in deviceMiddleBeanList before
 * recounting. Change updates depend on a prior full load having filled both the list and the map.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.WirelessSomkeDetectorActivity;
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

public class WirelessSomkeDetectorPresenter extends BasePresenter<ISystemMultiDevcieView, WirelessSomkeDetectorActivity> {
    /**
     * Root list kept from the last full load; update passes change this same list in place and
     * send it to the view again.
     */
    private List<DeviceMiddleBean> deviceMiddleBeanList;
    /**
     * Maps each tag id to its index path: root position, then grade-list positions, then tag
     * position. It is filled by statisticalTagData, and a repeated id keeps the last path written.
     */
    public Map<String, List<Integer>> wireIndexMap = new HashMap<>();

    public WirelessSomkeDetectorPresenter(ISystemMultiDevcieView view, WirelessSomkeDetectorActivity activity) {
        super(view, activity);
    }

    /**
     * 获取多设备列表
     *
     * @param projectId
     * @param deviceId
     */
    public void getSystemDeviceList(String projectId, String deviceId, Integer systemType) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getSystemDeviceListFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // The raw response text goes on to be parsed and indexed, not straight to the
                // view.
                addTagIndex(o.toString());
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getProjectSystemDeviceList(projectId, deviceId, systemType),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Parsing and indexing run on the io scheduler and results arrive on the main thread, bound to
     * the activity's DESTROY event. Parse errors and request errors both reach
     * getSystemDeviceListFail.
     */
    private void addTagIndex(String json) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getSystemDeviceListFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                deviceMiddleBeanList = (List<DeviceMiddleBean>) o;
                // An empty parsed list is reported as a failure with a fixed message rather than
                // as an empty success.
                if (deviceMiddleBeanList.size() > 0) {
                    getSystemDeviceListSuccess(deviceMiddleBeanList);
                } else {
                    getSystemDeviceListFail("暂无数据");
                }
            }
        };
        Observable.just(json.toString()).map(new Function<String, List<DeviceMiddleBean>>() {
            @Override
            public List<DeviceMiddleBean> apply(String s) throws Exception {
                List<DeviceMiddleBean> beanList = gson.fromJson(s, new TypeToken<List<DeviceMiddleBean>>() {
                }.getType());
                for (int i = 0; i < beanList.size(); i++) {
                    DeviceMiddleBean middleBean = beanList.get(i);

                    // Gives the root its position i, which updateTagListData later reads back as
                    // path element 0.
                    middleBean.addIndex(i);
                    // This call also fills in paths and wireIndexMap entries for everything under
                    // this root.
                    middleBean.setStatisticalBean(statisticalTagData(middleBean));
                }
                return beanList;
            }
        }).compose(((WirelessSomkeDetectorActivity) getActivity()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpRxObserver);
    }

    /**
     * 统计所有数量
     *
     * @param middleBean
     */
    public TagStatisticalBean statisticalTagData(DeviceMiddleBean middleBean) {
        // Counts this node's own tags by alarmEventType, then recurses into its grade list and
        // adds each child's totals into this node's. As side effects it writes an index path onto
        // every tag and child and stores each tag's path in wireIndexMap. Example: tags with types
        // 1, 3, 3 plus one child with tags of types 3 and 7 give allCount 5, controlCount 1 and
        // alarmCount 3.
        TagStatisticalBean statisticalBean = new TagStatisticalBean();
        if (middleBean.getTags().size() > 0) {
            statisticalBean.setAllCount(middleBean.getTags().size());
            int runCount = 0;
            int controlCount = 0;
            int alarmCount = 0;
            int faultCount = 0;
            int recoverCount = 0;
            int communicationCount = 0;
            int otherCount = 0;
            for (int i = 0; i < middleBean.getTags().size(); i++) {
                DeviceTagBean bean = middleBean.getTags().get(i);

                // A tag's path is its node's path plus its own position, so node [2, 0] and tag 4
                // give [2, 0, 4].
                List<Integer> indexList = new ArrayList<>();
                indexList.addAll(middleBean.getIndex());
                indexList.add(i);
                bean.setIndex(indexList);
                wireIndexMap.put(bean.getId(), bean.getIndex());
                // Event types without a case, such as 7, raise allCount but no per-type count.
                switch (bean.getAlarmEventType()) {
                    case 1:
                        controlCount++;
                        break;
                    case 2:
                        runCount++;
                        break;
                    case 3:
                        alarmCount++;
                        break;
                    case 4:
                        faultCount++;
                        break;
                    case 5:
                        recoverCount++;
                        break;
                    case 6:
                        communicationCount++;
                        break;
                    case 10:
                        otherCount++;
                        break;
                }
            }
            statisticalBean.setControlCount(controlCount);
            statisticalBean.setRunCount(runCount);
            statisticalBean.setAlarmCount(alarmCount);
            statisticalBean.setFaultCount(faultCount);
            statisticalBean.setRecoveryCount(recoverCount);
            statisticalBean.setCommunicationCount(communicationCount);
            statisticalBean.setOtherCount(otherCount);
        }
        List<DeviceMiddleBean> middleBeanList = middleBean.getGradeList();
        if (middleBeanList.size() > 0) {
            // The grade list is sorted in place before paths are assigned. The stored positions
            // therefore refer to the sorted order, which is the order updateTageData later walks.
            Collections.sort(middleBeanList);
            for (int i = 0; i < middleBeanList.size(); i++) {
                DeviceMiddleBean deviceMiddleBean = middleBeanList.get(i);
                List<Integer> indexList = new ArrayList<>();
                indexList.addAll(middleBean.getIndex());
                indexList.add(i);
                // Each child's path is this node's path plus the child's position, so root [1] and
                // child 0 give [1, 0].
                deviceMiddleBean.setIndex(indexList);
                deviceMiddleBean.setStatisticalBean(statisticalTagData(deviceMiddleBean));
                // allCount sums this node's tags and every descendant's tags; the other counters
                // are summed the same way.
                statisticalBean.setAllCount(statisticalBean.getAllCount() + deviceMiddleBean.getStatisticalBean().getAllCount());
                statisticalBean.setControlCount(statisticalBean.getControlCount() + deviceMiddleBean.getStatisticalBean().getControlCount());
                statisticalBean.setRunCount(statisticalBean.getRunCount() + deviceMiddleBean.getStatisticalBean().getRunCount());
                statisticalBean.setAlarmCount(statisticalBean.getAlarmCount() + deviceMiddleBean.getStatisticalBean().getAlarmCount());
                statisticalBean.setFaultCount(statisticalBean.getFaultCount() + deviceMiddleBean.getStatisticalBean().getFaultCount());
                statisticalBean.setRecoveryCount(statisticalBean.getRecoveryCount() + deviceMiddleBean.getStatisticalBean().getRecoveryCount());
                statisticalBean.setCommunicationCount(statisticalBean.getCommunicationCount() + deviceMiddleBean.getStatisticalBean().getCommunicationCount());
                statisticalBean.setOtherCount(statisticalBean.getOtherCount() + deviceMiddleBean.getStatisticalBean().getOtherCount());
            }
        }
        return statisticalBean;
    }

    /**
     * 获取需要更新标签列表
     *
     * @param projectId
     * @param deviceId
     */
    public void getChangeLabList(String projectId, String deviceId) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onSuccess(Object o) {
                // The change list is parsed on the main thread. Request errors produce no view
                // call.
                List<ChangeTageBean> changeTageBeanList = gson.fromJson(o.toString(), new TypeToken<List<ChangeTageBean>>() {
                }.getType());
                updateTagListData(changeTageBeanList);
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getSystemChangeTagList(projectId, deviceId),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    private void updateTagListData(List<ChangeTageBean> changeTageBeanList) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onSuccess(Object o) {
                List<DeviceMiddleBean> beanList = (List<DeviceMiddleBean>) o;
                if (beanList.size() > 0) {
                    updateTagListSuccess(beanList);
                }
            }
        };
        // For each change, its id is looked up in wireIndexMap, the root is picked by path element
        // 0 and the rest of the path is followed to the tag. The whole list is recounted
        // afterwards.
        Observable.just(changeTageBeanList).map(new Function<List<ChangeTageBean>, List<DeviceMiddleBean>>() {
            @Override
            public List<DeviceMiddleBean> apply(List<ChangeTageBean> changeTageBeans) throws Exception {
                // A change id missing from wireIndexMap (the last full load) has no path and is
                // skipped.
                if (changeTageBeanList.size() > 0) {
                    for (ChangeTageBean tageBean : changeTageBeanList) {
                        List<Integer> deviceIndex = wireIndexMap.get(tageBean.getId());
                        if (deviceIndex == null) {
                            continue;
                        }
                        // Element 0 of the path selects the root in the last loaded list.
                        DeviceMiddleBean domeDeviceMiddleBean = deviceMiddleBeanList.get(deviceIndex.get(0));
                        updateTageData(tageBean, deviceIndex, domeDeviceMiddleBean);
                    }
                    // Every root is recounted because a changed event type shifts the totals of
                    // each ancestor. The pass also rewrites paths and map entries.
                    for (DeviceMiddleBean deviceMiddleBean : deviceMiddleBeanList) {
                        deviceMiddleBean.setStatisticalBean(statisticalTagData(deviceMiddleBean));
                    }
                }
                // The full tree is returned even when the change list is empty, so the view always
                // receives the whole tree, not only the changed tags.
                return deviceMiddleBeanList;
            }
        }).compose(((WirelessSomkeDetectorActivity) getActivity()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpRxObserver);
    }

    // Follows the index path through the grade lists; the last index selects the tag to update
    private void updateTageData(ChangeTageBean tageBean, List<Integer> deviceIndex, DeviceMiddleBean domeDeviceMiddleBean) {
        // Starts at 1 because element 0 already chose the root. For path [1, 0, 3], i = 1 steps
        // into grade list entry 0 and i = 2 takes tag 3 of that node. For a two-element path [1,
        // 3], i = 1 is already last and takes tag 3 of root 1.
        for (int i = 1; i < deviceIndex.size(); i++) {
            if (i == deviceIndex.size() - 1) {
                DeviceTagBean deviceTagBean = (DeviceTagBean) domeDeviceMiddleBean.getTags().get(deviceIndex.get(i));
                // translateValue and msg are copied only when alarmValType, realValue or
                // alarmEventType differ; a change to those two fields alone is not applied.
                if (deviceTagBean.getAlarmValType() != tageBean.getAlarmValType() || !deviceTagBean.getRealValue().equals(tageBean.getRealValue()) || deviceTagBean.getAlarmEventType() != tageBean.getAlarmEventType()) {
                    deviceTagBean.setAlarmValType(tageBean.getAlarmValType());
                    deviceTagBean.setRealValue(tageBean.getRealValue());
                    deviceTagBean.setTranslateValue(tageBean.getTranslateValue());
                    deviceTagBean.setAlarmEventType(tageBean.getAlarmEventType());
                    deviceTagBean.setMsg(tageBean.getMsg());

                }
            } else {
                domeDeviceMiddleBean = (DeviceMiddleBean) domeDeviceMiddleBean.getGradeList().get(deviceIndex.get(i));
            }
        }
    }

    public void getSystemDeviceListSuccess(List<DeviceMiddleBean> middleBeanList) {
        // Results reach the view only through these three forwarders.
        getView().getSystemDeviceListSuccess(middleBeanList);
    }

    public void getSystemDeviceListFail(String msg) {
        getView().getSystemDeviceListFail(msg);
    }

    public void updateTagListSuccess(List<DeviceMiddleBean> beanList) {
        getView().updateChangeTagList(beanList);
    }
}
