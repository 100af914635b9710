/*
 * Loads the three lists the report screen needs (projects, report types and reports), each by
 * building an HttpRxObserver and subscribing it to the matching API call from NDApiUitls. Every
 * request is passed the activity as an RxLifecycle provider with ActivityEvent.DESTROY, and every
 * observer reports back through IReportListView callbacks. The three methods share no state and
 * can be called in any order; the report list call takes its filters from a GetReportBean that
 * GetWorkReportList_PostCmd turns into a request body.
 */
package com.evvono.nd.xyfirecontrolapp.bizReport.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizReport.ReportClassListActivity;
import com.evvono.nd.xyfirecontrolapp.bizReport.cmd.GetWorkReportList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReport.requestBean.GetReportBean;
import com.evvono.nd.xyfirecontrolapp.bizReport.resultBean.WorkReportBean;
import com.evvono.nd.xyfirecontrolapp.bizReport.view.IReportListView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ReportListPresenter extends BasePresenter<IReportListView, ReportClassListActivity> {
    public ReportListPresenter(IReportListView iView, ReportClassListActivity iActivity) {
        super(iView, iActivity);
    }

    /**
     * 获取项目列表
     */
    public void getAllProjectList() {
        // On success the parsed projects are copied behind an added first entry whose key is empty
        // and whose label is 全部项目, so three projects from the server reach the view as a list of
        // four with that entry at index 0.
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onSuccess(Object responseBack) {
                // A null body parses to null and is treated as an empty list, as in
                // getWorkReportList.
                List<BaseMapBean> beanList = gson.fromJson(responseBack.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                if (beanList != null && beanList.size() > 0) {
                    List<BaseMapBean> resultData = new ArrayList<>();
                    BaseMapBean allData = new BaseMapBean();
                    allData.setKey("");
                    allData.setValue("全部项目");
                    resultData.add(allData);
                    resultData.addAll(beanList);
                    getView().getAllProjectListSuccess(resultData);
                } else {
                    //项目列表返回为空
                    getView().getAllProjectListEmpty();
                }
            }

            @Override
            protected void onError(ApiException e) {
                // Failures here only show a toast; unlike the report list, the view gets no
                // dedicated failure callback.
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };

        // The activity is cast to LifecycleProvider and bound with the DESTROY event, so the
        // activity passed to this presenter must implement LifecycleProvider or this cast fails.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getAllProjectList(false), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 获取报告类型列表
     */
    public void getReportTypeList() {

        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onSuccess(Object responseBack) {
                List<BaseMapBean> beanList = gson.fromJson(responseBack.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                // The parsed list goes to the view as it is, with no empty check and no added
                // entry, so an empty result still arrives through getReportTypeSuccess.
                getView().getReportTypeSuccess(beanList);
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };

        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getReportTypeList(), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }


    /**
     * 报告列表
     */
    public void getWorkReportList(GetReportBean getReportBean) {

        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onSuccess(Object responseBack) {
                List<WorkReportBean> beanList;
                // A null response becomes an empty list instead of being parsed, so
                // getReportListSuccess gets a list even when no body comes back.
                if (responseBack != null) {
                    beanList = gson.fromJson(responseBack.toString(), new TypeToken<List<WorkReportBean>>() {
                    }.getType());
                } else {
                    beanList = new ArrayList<>();
                }
                getView().getReportListSuccess(beanList);
            }

            @Override
            protected void onError(ApiException e) {
                // Errors go to getReportListFail with the message, so the view handles the failure
                // itself instead of only a toast being shown.
                getView().getReportListFail(e.getMsg());
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getWorkReportList(new GetWorkReportList_PostCmd(getReportBean).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }
}
