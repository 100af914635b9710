/*
 * Loads a system's device tree from the API, stamps every tag and nested grade bean with an index
 * path, rolls alarm-event counts up the tree, and hands the tree to the view; a later list of
 * changed tags is merged into that same tree and the counts are rebuilt. Control goes from
 * getSystemDeviceList to addTagIndex, which parses the response and runs statisticalTagData
 * recursively on an io thread, then returns to the main thread for the view callbacks.
 * statisticalTagData fills wireIndexMap (tag id to path), and deviceMiddleBeanList keeps the
 * loaded tree. getChangeLabList and updateTagData read both, so a load must finish before changes
 * are merged. Every Rx chain ends when the activity is destroyed.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.FireAlarmActivity;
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

public class FireAlarmPresenter extends BasePresenter<ISystemMultiDevcieView, FireAlarmActivity> {

    public FireAlarmPresenter(ISystemMultiDevcieView view, FireAlarmActivity activity) {
        super(view, activity);
    }

    /**
     * Holds the top-level beans from the last successful load. updateTagData changes these objects
     * in place and returns this list, so the view receives the same instances again.
     */
    private List<DeviceMiddleBean> deviceMiddleBeanList;
    /**
     * Maps a tag id to its path, e.g. [2, 1, 0] for tag 0 of grade child 1 of top-level bean 2. It
     * is filled as a side effect of statisticalTagData, and this class only puts entries into it:
     * a repeated id keeps the last path written, and ids from an earlier load stay until they are
     * overwritten.
     */
    public Map<String, List<Integer>> wireIndexMap = new HashMap<>();

    /**
     * Requests the device list. The raw response goes through toString to addTagIndex for parsing,
     * while a request error goes straight to the view's failure callback with the exception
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
     * Parses the JSON array on the io scheduler and indexes and counts each top-level bean. Back
     * on the main thread it stores the tree and reports success, or reports failure with a fixed
     * no-data message when the array is empty.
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
                    // Position i in the top-level list becomes the root of every path below this
                    // bean, which is how updateTagData finds it again through
                    // deviceMiddleBeanList.get(index.get(0)).
                    deviceMiddleBean.addIndex(i);
                    // Must come after addIndex, because statisticalTagData copies this bean's
                    // index into every tag and child it numbers.
                    deviceMiddleBean.setStatisticalBean(statisticalTagData(deviceMiddleBean));
                }
                return dataList;
            }
        }).compose(getActivity().<List<DeviceMiddleBean>>bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Returns counts for one bean plus all its descendants. As side effects it sorts each grade
     * list, assigns paths to tags and grade children, and records tag paths in wireIndexMap.
     * getTags and getGradeList are read with size(), so both must be non-null. With no tags, the
     * bean's own counters are never set and only the children's sums are added.
     */
    public TagStatisticalBean statisticalTagData(DeviceMiddleBean dataMiddleBean) {
        TagStatisticalBean statisticalBean = new TagStatisticalBean();
        if (dataMiddleBean.getTags().size() > 0) {
            statisticalBean.setAllCount(dataMiddleBean.getTags().size());
            int control = 0;
            int run = 0;
            int alarm = 0;
            int fault = 0;
            int recovery = 0;
            int communication = 0;
            int other = 0;
            for (int i = 0; i < dataMiddleBean.getTags().size(); i++) {

                DeviceTagBean bean = dataMiddleBean.getTags().get(i);
                // A tag's path is the bean's path plus the tag's position, so bean [2, 1] and tag
                // 0 give [2, 1, 0]; updateTageData reads the last entry as a tag position.
                List<Integer> index = new ArrayList<>();
                index.addAll(dataMiddleBean.getIndex());
                index.add(i);
                bean.setIndex(index);
                wireIndexMap.put(bean.getId(), bean.getIndex());
                // Types 1 to 6 each feed one counter and type 10 feeds other. Any other value is
                // counted only in allCount, so the category counts can add up to less than
                // allCount.
                int eventType = bean.getAlarmEventType();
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
            // Sorting comes before numbering, so each path points into the sorted list that
            // updateTageData later walks; every recount sorts and renumbers again.
            Collections.sort(gradeList);
            for (int i = 0; i < gradeList.size(); i++) {
                DeviceMiddleBean gradeBean = gradeList.get(i);
                List<Integer> index = new ArrayList<>();
                index.addAll(dataMiddleBean.getIndex());
                index.add(i);
                gradeBean.setIndex(index);
                // The child's totals are computed first and then added field by field to this
                // bean's totals. For example, 3 own tags with 1 alarm plus a child with 2 tags and
                // 1 alarm give allCount 5 and alarmCount 2.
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
     * Requests the tags whose values changed for this system, parses them into ChangeTageBean
     * objects and merges them through updateTagData. On error nothing reaches the view.
     */
    public void getChangeLabList(String companyId, String systemId) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onSuccess(Object data) {
                List<ChangeTageBean> dataList = gson.fromJson(data.toString(), new TypeToken<List<ChangeTageBean>>() {
                }.getType());

                List<ChangeTageBean> changeTageBeanList = (List<ChangeTageBean>) dataList;

                updateTagData(changeTageBeanList);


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
     * Counts calls to setTestData. It is never reset, so the pattern repeats every three calls.
     */
    int index = 0;


    /**
     * Overwrites the first ten entries in place, so the list needs at least ten elements or get
     * throws. When the counter is a multiple of three (the 1st, 4th, 7th call) they become type 3
     * with real value "7" and alarm value type 1; otherwise they become type 0 with "0" and 0.
     */
    public void setTestData(List<ChangeTageBean> changeTageBeanList) {
        for (int i = 0; i < 10; i++) {
            ChangeTageBean bean = changeTageBeanList.get(i);
            if (index % 3 == 0) {
                bean.setAlarmEventType(3);
                bean.setRealValue("7");
                bean.setAlarmValType(1);
            } else {
                bean.setAlarmEventType(0);
                bean.setRealValue("0");
                bean.setAlarmValType(0);
            }
        }
        index++;
    }


    /**
     * On the io scheduler, applies each change to its matching tag and recounts every top-level
     * bean. On the main thread it passes the tree to the view if the tree is non-empty.
     * deviceMiddleBeanList must already be set by a finished load.
     */
    private void updateTagData(List<ChangeTageBean> changeTageBeanList) {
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
                // With an empty change list, the tree is returned untouched and the view is still
                // notified with it.
                if (changeTageBeanList.size() > 0) {
                    for (ChangeTageBean changeTageBean : changeTageBeanList) {
                        List<Integer> index = wireIndexMap.get(changeTageBean.getId());
                        // Ids with no recorded path, such as tags absent from the loaded tree, are
                        // skipped.
                        if (index == null) {
                            continue;
                        }
                        DeviceMiddleBean middleBean = deviceMiddleBeanList.get(index.get(0));
                        updateTageData(changeTageBean, index, middleBean);
                    }
                    // Recounting from each root replaces every bean's statistics and renews paths
                    // and wireIndexMap entries, so the counts reflect the values just written.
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
        // Starts at the top-level bean already picked by index.get(0), which is why the loop
        // begins at 1. For example, path [2, 1, 0] steps into grade child 1 and then updates tag 0
        // there.
        DeviceMiddleBean middleBean = deviceMiddleBean;
        for (int i = 1; i < index.size(); i++) {
            if (i == index.size() - 1) {
                DeviceTagBean deviceTageBean = middleBean.getTags().get(index.get(i));
                // The tag is written only when alarm value type, real value or event type differ,
                // and translate value and message are copied only in that case. The existing real
                // value must be non-null for equals.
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
     * Thin forwarders that pass load results, failures and merged updates to the view.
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
