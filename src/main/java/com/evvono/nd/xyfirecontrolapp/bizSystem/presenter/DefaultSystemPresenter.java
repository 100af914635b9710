/*
 * Loads a project system's device groups for the view and moves the group named "公共数据" to the
 * front. Before the list is shown, it fetches a last-count record for each tag whose name contains
 * "运行反馈", one request at a time. getSystemDeviceList starts that flow, and
 * getGainRunLableLastCountByTag chains the per-tag requests through the shared isGetTagRun and
 * runLableTagIndex fields. It delivers the list after the last tag. Control-password checks and
 * label writes are separate single requests, and every request is bound to the activity's DESTROY
 * event.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.DefaultSystemActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceMiddleBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceTagBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.RunlabLastCountBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.view.ISystemDefaultDevcieView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DefaultSystemPresenter extends BasePresenter<ISystemDefaultDevcieView, DefaultSystemActivity> {
    public DefaultSystemPresenter(ISystemDefaultDevcieView tView, DefaultSystemActivity activity) {
        super(tView, activity);
    }

    /**
     * 获取系统设备列表
     *
     * @param projectId
     */
    public void getSystemDeviceList(String projectId, String systemNum, Integer shouSearDev) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // Any failure of the list request goes straight to the view's fail callback, and
                // no count requests are started.
                getView().getSystemDeviceListFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {

                // The response's string form is parsed as a JSON array of device groups, in server
                // order.
                List<DeviceMiddleBean> resultList = gson.fromJson(data.toString(), new TypeToken<List<DeviceMiddleBean>>() {
                }.getType());
                // This defaults to 0, so when no group is named "公共数据" the first group is removed
                // and put back at the front, leaving the order unchanged. If several groups match,
                // the last matching index wins.
                int hasCommonData = 0;  //公共数据所在下标
                int hasRunLable = 0;
                List<DeviceTagBean> runLableList = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    // Tags inside the common-data group itself are never scanned for run feedback;
                    // only tags of the other groups are.
                    if (resultList.get(i).getName().equals("公共数据")) {
                        hasCommonData = i;
                    } else {
                        //获取运行反馈的标签，单独请求查询点亮天数
                        for (DeviceTagBean tagBean : resultList.get(i).getTags()) {
                            // Matching tags are flagged and collected by reference, so counts
                            // fetched later are stored on the same objects that listLoadCommonData
                            // holds.
                            if (tagBean.getName().contains("运行反馈")) {
                                tagBean.setHasRunfeedback(true);
                                runLableList.add(tagBean);
                                hasRunLable = 1;
                            }
                        }
                    }
                }
                List<DeviceMiddleBean> listLoadCommonData = new ArrayList<>();
                // This guard keeps remove from throwing on an empty response. An empty list then
                // falls through to the direct success call, since it has no run-feedback tags.
                if (!resultList.isEmpty()) {
                    DeviceMiddleBean commonData = resultList.remove(hasCommonData);
                    listLoadCommonData.add(commonData);
                }
                listLoadCommonData.addAll(resultList);
                if (hasRunLable != 0) { //包含运行反馈的标签，需要查询点亮天数
                    //请求查询状态点亮天数
                    if (!isGetTagRun) {
                        runLableTagIndex = 0;
                        isGetTagRun = true;
                        getGainRunLableLastCountByTag(listLoadCommonData, runLableList, runLableTagIndex);
                    }
                } else {
                    getView().getSystemDeviceListSuccess(listLoadCommonData);
                }


            }
        };

        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getProjectSystemDeviceList(projectId, systemNum, shouSearDev), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * This is set when a count chain starts and cleared only when the chain passes the last tag.
     */
    boolean isGetTagRun = false;
    /**
     * Position in runLableList of the next tag to query. Each request's callback advances it
     * before recursing.
     */
    private int runLableTagIndex = 0;

    /**
     * Sends one request per call and recurses from its callback, so the count requests run
     * strictly one after another. For example, with three tags, indexes 0, 1 and 2 each send a
     * request. The callback of the third raises the index to 3, which clears the flag and delivers
     * the list.
     */
    private void getGainRunLableLastCountByTag(List<DeviceMiddleBean> listLoadCommonData, List<DeviceTagBean> runLableList, int index) {
        if (index >= runLableList.size()) { //请求完毕
            isGetTagRun = false;
            getView().getSystemDeviceListSuccess(listLoadCommonData);
        } else {
            DeviceTagBean tagBean = runLableList.get(index);
            HttpRxObserver observer = new HttpRxObserver() {
                @Override
                protected void onStart(Disposable d) {

                }

                @Override
                protected void onError(ApiException e) {
                    // A failed tag keeps no count and the chain moves on, so one error does not
                    // stop the remaining tags or the final delivery.
                    runLableTagIndex++;
                    getGainRunLableLastCountByTag(listLoadCommonData, runLableList, runLableTagIndex);
                }

                @Override
                protected void onSuccess(Object data) {
                    RunlabLastCountBean bean = gson.fromJson(data.toString(), RunlabLastCountBean.class);
                    tagBean.setRunlabLastCountBean(bean);
                    runLableTagIndex++;
                    getGainRunLableLastCountByTag(listLoadCommonData, runLableList, runLableTagIndex);
                }
            };
            HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getGainRunLableLastCount(tagBean.getId()), getActivity(), ActivityEvent.DESTROY)
                    .subscribe(observer);
        }
    }

    /**
     * 校验控制密码
     *
     * @param projectId
     * @param pwd
     */
    public void checkControlPwd(String projectId, String pwd) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // Loading is shown when the request subscribes, and the result goes to either a
                // toast or checkControlPswSuccess.
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }


            @Override
            protected void onSuccess(Object data) {
                getView().checkControlPswSuccess();
            }
        };

        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).checkControlPwd(projectId, pwd), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 对标签进行赋值
     *
     * @param projectId
     * @param lableId
     * @param value
     */
    public void writeValueToLable(String projectId, String lableId, Number value) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (e.getData() != null) {
                    // The error's data is cast to Number. The value 999 calls controlPswOverdue,
                    // while any other value, or no data at all, shows the error message as a
                    // toast.
                    int data = ((Number) e.getData()).intValue();
                    if (data == 999) {
                        //控制密码过期
                        getView().controlPswOverdue();
                    } else {
                        getView().showToast(e.getMsg());
                    }
                } else {
                    getView().showToast(e.getMsg());
                }

            }


            @Override
            protected void onSuccess(Object data) {
                getView().writeLableValueSuccess();
            }
        };

        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).writeLabelValue(projectId, lableId, value), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

}
