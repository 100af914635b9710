/*
 * Loads the devices of a video subsystem as a tree of DeviceMiddleBean groups and DeviceTagBean
 * tags, counts tags by alarm event type at every level, and patches tag values in place when
 * change lists arrive. getSystemDeviceList parses the response on an IO thread, gives every group
 * and tag an index path, records each tag id's path in wireIndexMap and keeps the tree in
 * deviceMiddleBeanList. getChangeLabList then uses that map to walk straight to each changed tag,
 * overwrite it and recount. It needs a finished getSystemDeviceList first, since both the tree and
 * the map come from it. getVideoInfo opens the player screen for one camera.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.presenter;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.VideoSystemActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.ChangeTageBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceMiddleBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceTagBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.TagStatisticalBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.VideoSystemInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.view.ISystemMultiDevcieView;
import com.evvono.nd.xyfirecontrolapp.bizVideo.VideoPlayActivity;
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

public class VideoSystemPresenter extends BasePresenter<ISystemMultiDevcieView, VideoSystemActivity> {

    /**
     * The top-level device tree from the last successful load; updateTagListData mutates these
     * same objects on an IO thread and hands the same list back to the view.
     */
    private List<DeviceMiddleBean> deviceMiddleBeanList;
    //用于存储每一路的index
    //[1,2,3,4]  1是指的索引为1的设备，2是指设备de分组路径，3是指的设备的监控点
    public Map<String, List<Integer>> wireIndexMap = new HashMap<>();

    public VideoSystemPresenter(ISystemMultiDevcieView view, VideoSystemActivity activity) {
        super(view, activity);
    }

    /**
     * 获取某个子系统的设备列表
     */
    public void getSystemDeviceList(String prjId, String systemId, Integer systemType) {
        HttpRxObserver<Object> observer = new HttpRxObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // The raw response is passed on as text; parsing and indexing happen in
                // addTagIndex off the main thread.
                addTagIndex(o.toString());
            }

            @Override
            protected void onError(ApiException e) {
                getSystemDeviceListFail(e.getMsg());
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getProjectSystemDeviceList(prjId, systemId, systemType), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Parses the device list, assigns index paths and statistics in a background map step, then
     * delivers the result on the main thread; an empty list is reported as a failure with the
     * '暂无数据' message.
     */
    private void addTagIndex(String o) {
        HttpRxObserver<Object> observer = new HttpRxObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // The field is assigned here on the main thread, so updateTagListData can only
                // find the tree after this callback has run.
                deviceMiddleBeanList = (List<DeviceMiddleBean>) o;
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

        Observable.just(o)
                .map(new Function<String, List<DeviceMiddleBean>>() {
                    @Override
                    public List<DeviceMiddleBean> apply(String o) throws Exception {
                        // This local list shadows the field; the field is only set later in
                        // onSuccess.
                        List<DeviceMiddleBean> deviceMiddleBeanList = gson.fromJson(o.toString(), new TypeToken<List<DeviceMiddleBean>>() {}.getType());
                        //每个分组都有自己的index和对于的监控点
                        for (int i = 0; i < deviceMiddleBeanList.size(); i++) {
                            DeviceMiddleBean deviceMiddleBean = deviceMiddleBeanList.get(i);
                            // Each top-level device gets its position i as the start of its index
                            // path, which statisticalTagData copies as the prefix for every child
                            // group and tag.
                            deviceMiddleBean.addIndex(i);
                            deviceMiddleBean.setStatisticalBean(statisticalTagData(deviceMiddleBean));
                        }
                        return deviceMiddleBeanList;
                    }

                })
                .compose(getActivity().bindUntilEvent(ActivityEvent.DESTROY))//避免内存泄漏
                .subscribeOn(Schedulers.io())//分配IO线程做一些耗时操作
                .observeOn(AndroidSchedulers.mainThread())//主线程更新界面
                .subscribe(observer);//被观察者与观察者建立关系
    }

    //用来统计每一类点的个数,把每个监控点的路径index放入map中 key:监控点id value:[1,2,3,4]含义：第1个index的device，对应device中的第2个分组，对应分组中的第3个监控点 id
    public TagStatisticalBean statisticalTagData(DeviceMiddleBean deviceMiddlebean) {
        // Returns the counts for one group and all its descendants, recursing into getGradeList,
        // and along the way sets each child's index path to the parent's path plus its position
        // and stores each tag's path in wireIndexMap under the tag id. Example: device 0 with tags
        // at positions 0 and 1 and one child group whose tag sits at position 3 gives tag paths
        // [0,0] and [0,1], group path [0,0], and [0,0,3] for that group's tag.
        TagStatisticalBean tagStatisticalBean = new TagStatisticalBean();
        //同一层级的tag数据统计
        if (deviceMiddlebean.getTags().size() > 0) {
            //设置所有监控点的个数
            tagStatisticalBean.setAllCount(deviceMiddlebean.getTags().size());
            //防止每个div的tag层级不同，所以每次都将计数器清零
            int controlCount = 0, runCount = 0, alarmCount = 0, faultCount = 0,
                    recoveryCount = 0, communicationCount = 0, otherCount = 0;
            for (int i = 0; i < deviceMiddlebean.getTags().size(); i++) {
                DeviceTagBean deviceTagBean = deviceMiddlebean.getTags().get(i);
                //将tag中设备和div的index放入到这个中
                List<Integer> tempWire = new ArrayList<>();
                // A fresh list is built for each tag, so tags never share one path list; the
                // parent's path is copied and the tag's position appended.
                tempWire.addAll(deviceMiddlebean.getIndex());
                tempWire.add(i);
                deviceTagBean.setIndex(tempWire);
                // A repeated tag id keeps only the path of the last tag visited with that id.
                wireIndexMap.put(deviceTagBean.getId(), deviceTagBean.getIndex());
                // Event types other than 1 to 6 and 10, such as 0, are counted in allCount only,
                // so the typed counts may sum to less than the total.
                switch (deviceTagBean.getAlarmEventType()) {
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
                        recoveryCount++;
                        break;
                    case 6:
                        communicationCount++;
                        break;
                    case 10:
                        otherCount++;
                        break;
                }
            }
            tagStatisticalBean.setControlCount(controlCount);
            tagStatisticalBean.setRunCount(runCount);
            tagStatisticalBean.setAlarmCount(alarmCount);
            tagStatisticalBean.setFaultCount(faultCount);
            tagStatisticalBean.setRecoveryCount(recoveryCount);
            tagStatisticalBean.setCommunicationCount(communicationCount);
            tagStatisticalBean.setOtherCount(otherCount);
        }

        // getGradeList must not return null, since size() is called on it for every group, leaf
        // groups included.
        List<DeviceMiddleBean> gradeList = deviceMiddlebean.getGradeList();
        if (gradeList.size() > 0) {
            //将每个中间件分组排一下序，保证层级的顺序
            Collections.sort(gradeList);
            // Sorting happens in place before positions are assigned, so each path matches the
            // child's position in the stored list, which is what updateTageData walks.
            for (int i = 0; i < gradeList.size(); i++) {
                DeviceMiddleBean item = gradeList.get(i);
                //将tag中设备和各级div的index放入到这个中
                List<Integer> tempGraderList = new ArrayList<>();
                tempGraderList.addAll(deviceMiddlebean.getIndex());
                tempGraderList.add(i);
                item.setIndex(tempGraderList);
                //递归
                item.setStatisticalBean(statisticalTagData(item));
                //同一层级的tag加上孩子所有层级的统计拿来
                tagStatisticalBean.setAllCount(tagStatisticalBean.getAllCount() + item.getStatisticalBean().getAllCount());
                // Child counts already include their own descendants, so adding them here gives a
                // top-level device the counts for its whole subtree.
                tagStatisticalBean.setControlCount(tagStatisticalBean.getControlCount() + item.getStatisticalBean().getControlCount());
                tagStatisticalBean.setRunCount(tagStatisticalBean.getRunCount() + item.getStatisticalBean().getRunCount());
                tagStatisticalBean.setAlarmCount(tagStatisticalBean.getAlarmCount() + item.getStatisticalBean().getAlarmCount());
                tagStatisticalBean.setFaultCount(tagStatisticalBean.getFaultCount() + item.getStatisticalBean().getFaultCount());
                tagStatisticalBean.setRecoveryCount(tagStatisticalBean.getRecoveryCount() + item.getStatisticalBean().getRecoveryCount());
                tagStatisticalBean.setCommunicationCount(tagStatisticalBean.getCommunicationCount() + item.getStatisticalBean().getCommunicationCount());
                tagStatisticalBean.setOtherCount(tagStatisticalBean.getOtherCount() + item.getStatisticalBean().getOtherCount());
            }
        }
        return tagStatisticalBean;
    }

    /**
     * Fetches the tags whose values changed for the subsystem; errors are dropped without telling
     * the view.
     */
    public void getChangeLabList(String prjId, String systemId) {
        HttpRxObserver<Object> observer = new HttpRxObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                List<ChangeTageBean> changeTageBeanList = gson.fromJson(o.toString(), new TypeToken<List<ChangeTageBean>>() {}.getType());
                updateTagListData(changeTageBeanList);
            }

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getSystemChangeTagList(prjId, systemId), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * 更新列表中所有监控点的数据
     *
     * @param changeTageBeanList 需要更新的监控点的数据列
     */
    private void updateTagListData(List<ChangeTageBean> changeTageBeanList) {
        HttpRxObserver<List<DeviceMiddleBean>> observer = new HttpRxObserver<List<DeviceMiddleBean>>() {
            @Override
            protected void onSuccess(List<DeviceMiddleBean> middleBeanList) {
                // The view is told only when the tree is non-empty; an empty tree produces no
                // callback.
                if (middleBeanList.size() > 0) {
                    updateTagListSuccess(middleBeanList);
                }
            }

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onStart(Disposable d) {

            }
        };

        // The map step runs on an IO thread and changes the shared tree in place, then the same
        // list object is returned to the main thread.
        Observable.just(changeTageBeanList)
                .map(new Function<List<ChangeTageBean>, List<DeviceMiddleBean>>() {
                    @Override
                    public List<DeviceMiddleBean> apply(List<ChangeTageBean> changeTageBeans) throws Exception {
                        if (changeTageBeanList.size() > 0) {
                            for (ChangeTageBean item : changeTageBeanList) {
                                // Ids that were never indexed are skipped; the first element of a
                                // path selects the top-level device.
                                List<Integer> index = wireIndexMap.get(item.getId());
                                if (index == null) {
                                    continue;
                                }
                                DeviceMiddleBean deviceFirstGardes = deviceMiddleBeanList.get(index.get(0));
                                updateTageData(item, index, deviceFirstGardes);
                            }

                            // Counts are rebuilt for every device after all changes are written,
                            // which also rewrites index paths and wireIndexMap entries; an empty
                            // change list skips both loops and returns the tree unchanged.
                            for (DeviceMiddleBean deviceMiddleBean : deviceMiddleBeanList) {
                                deviceMiddleBean.setStatisticalBean(statisticalTagData(deviceMiddleBean));
                            }
                        }
                        return deviceMiddleBeanList;
                    }
                })
                .compose(getActivity().bindUntilEvent(ActivityEvent.DESTROY))//避免内存泄漏
                .subscribeOn(Schedulers.io())//分配IO线程做一些耗时操作
                .observeOn(AndroidSchedulers.mainThread())//主线程更新界面
                .subscribe(observer);//被观察者与观察者建立关系
    }

    /**
     * Walks the index path: elements from position 1 up to the second last step into getGradeList,
     * and the last picks the tag in the group reached. For path [0,2,1,4] that is device 0, its
     * group 2, that group's group 1, then tag 4; for [0,5] the loop runs once and takes tag 5 of
     * device 0 directly.
     */
    private void updateTageData(ChangeTageBean changeTageBean, List<Integer> index, DeviceMiddleBean deviceFirstGardes) {
        for (int i = 1; i < index.size(); i++) {
            if (i == index.size() - 1) {
                //监控点修改
                DeviceTagBean deviceTagBean = deviceFirstGardes.getTags().get(index.get(i));
                // Only when the alarm value type, real value or event type differs are the five
                // fields copied; a change in translateValue or msg alone is not applied.
                if (deviceTagBean.getAlarmValType() == changeTageBean.getAlarmValType()
                        && deviceTagBean.getRealValue().equals(changeTageBean.getRealValue())
                        && deviceTagBean.getAlarmEventType() == changeTageBean.getAlarmEventType()) {
                } else {
                    deviceTagBean.setAlarmValType(changeTageBean.getAlarmValType());
                    deviceTagBean.setRealValue(changeTageBean.getRealValue());
                    deviceTagBean.setTranslateValue(changeTageBean.getTranslateValue());
                    deviceTagBean.setAlarmEventType(changeTageBean.getAlarmEventType());
                    deviceTagBean.setMsg(changeTageBean.getMsg());
                }
            } else {
                deviceFirstGardes = deviceFirstGardes.getGradeList().get(index.get(i));
            }
        }

    }

    public void getSystemDeviceListSuccess(List<DeviceMiddleBean> deviceBeanList) {
        getView().getSystemDeviceListSuccess(deviceBeanList);
    }

    public void getSystemDeviceListFail(String error) {
        getView().getSystemDeviceListFail(error);
    }

    public void updateTagListSuccess(List<DeviceMiddleBean> deviceBeanList) {
        getView().updateChangeTagList(deviceBeanList);
    }

    //获取视频信息
    public void getVideoInfo(String systemId, String cameraId, final String cameraName) {
        // Errors are dropped; on success the camera info from getDat and the given name go into an
        // Intent as 'cameraInfo' and 'cameraName', and VideoPlayActivity is started from the
        // current activity.
        HttpRxObserver<Object> observer = new HttpRxObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                VideoSystemInfoBean videoSystemInfo = gson.fromJson(o.toString(), VideoSystemInfoBean.class);
                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                intent.putExtra("cameraInfo", videoSystemInfo.getDat());
                intent.putExtra("cameraName", cameraName);
                getActivity().startActivity(intent);
            }

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getVideoSystemInfo(systemId, cameraId), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
