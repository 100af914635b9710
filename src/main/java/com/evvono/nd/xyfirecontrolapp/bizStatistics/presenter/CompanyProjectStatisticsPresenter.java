/*
 * Loads the company-level project statistics from the server and hands each parsed result or error
 * message to ICompanyProjectStatisticsView. Every request method follows one pattern. It builds an
 * HttpRxObserver whose onSuccess parses the payload's string form with the inherited gson, gets a
 * request Observable from NDApiUitls using the fragment's context, and subscribes through
 * HttpRxObservable together with the fragment and FragmentEvent.DESTROY. The requests share no
 * state beyond the view, the fragment and gson, so they can be called in any order. getWorkInfo
 * picks one of the two ranking requests by tab label.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment.CompanyProjectStatisticsFragment;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyHightEventProjectStatisticBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyProjectDistributionBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyProjectJoinBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.ProjectHiddenDangerRankBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.view.ICompanyProjectStatisticsView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;
import com.evvono.nd.xyfirecontrolapp.network.retrofit.HttpResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CompanyProjectStatisticsPresenter extends BasePresenter<ICompanyProjectStatisticsView, CompanyProjectStatisticsFragment> {
    public CompanyProjectStatisticsPresenter(ICompanyProjectStatisticsView view, CompanyProjectStatisticsFragment fragment) {
        super(view, fragment);
    }

    /**
     * Requests the project join summary. On success the whole payload becomes a single
     * CompanyProjectJoinBean; on failure only the ApiException message reaches the view.
     */
    public void getCompanyProjectStatisticsData() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            // Nothing is done when the subscription starts, so the view hears only the success or
            // failure callback.
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getPorjectJoinDataFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                // data.toString() turns the payload back into JSON text so gson can map it onto
                // the bean's fields.
                CompanyProjectJoinBean companyProjectJoinBean = gson.fromJson(data.toString(), CompanyProjectJoinBean.class);
                getView().getPorjectJoinDataSuccess(companyProjectJoinBean);
            }
        };
        Observable<HttpResponse> getUserWork = NDApiUitls.getApi(getFragment().getContext()).getCompanyProjectJoinData();
        // The fragment and FragmentEvent.DESTROY are passed with the request, which in RxLifecycle
        // terms ties the subscription to the fragment's destroy event.
        HttpRxObservable.getObservable(getUserWork,
                getFragment(),
                FragmentEvent.DESTROY

        ).subscribe(httpRxObserver);
    }

    /**
     * Same flow as the join request but for the distribution endpoint, with the payload read as
     * one CompanyProjectDistributionBean object.
     */
    public void getCompanyProjectDistributionData() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getPorjectDistributionFail(e.getMsg());

            }

            @Override
            protected void onSuccess(Object data) {
                CompanyProjectDistributionBean companyProjectJoinBean = gson.fromJson(data.toString(), CompanyProjectDistributionBean.class);
                getView().getPorjectDistributionSuccess(companyProjectJoinBean);

            }
        };
        Observable<HttpResponse> getUserWork = NDApiUitls.getApi(getFragment().getContext()).getCompanyProjectDistributionData();
        HttpRxObservable.getObservable(getUserWork,
                getFragment(),
                FragmentEvent.DESTROY

        ).subscribe(httpRxObserver);
    }


    /**
     * Chooses a ranking request from a tab's display label. Only the two exact labels below start
     * a request, and any other label does nothing. tabName must not be null, because a switch on a
     * null String throws NullPointerException.
     */
    public void getWorkInfo(String tabName) {
        switch (tabName) {
            case "事件高发项目前10":
                getCompanyHightEventProjectData();
                break;
            // This branch is the only route to the hidden-danger ranking, since that request
            // method is private.
            case "隐患上报项目前10":
                getProjectHidDangerRankingData();
                break;
        }
    }

    /***
     * 获取事件高发项目排名
     */
    public void getCompanyHightEventProjectData() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getCompanyHightEventProjectDataFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                // A null payload yields an empty list instead of being parsed. Otherwise the
                // TypeToken gives gson the full List<CompanyHightEventProjectStatisticBean> type,
                // which a class literal cannot carry because of generic erasure.
                List<CompanyHightEventProjectStatisticBean> projectStatisticBeans = data == null ? new ArrayList<>() : gson.fromJson(data.toString(), new TypeToken<List<CompanyHightEventProjectStatisticBean>>() {
                }.getType());
                getView().getCompanyHightEventProjectDataSuccess(projectStatisticBeans);
            }
        };
        // The Observable is built inline here rather than held in a local, but the subscription is
        // otherwise the same as in the other requests.
        HttpRxObservable.getObservable(
                NDApiUitls.getApi(getFragment().getContext()).getHightEventProjectStatistic(), getFragment(),
                FragmentEvent.DESTROY)
                .
                        subscribe(httpRxObserver);
    }


    /***
     * 获取项目隐患排名
     */
    private void getProjectHidDangerRankingData() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getProjectHidDangRankingDataFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                // Parsed through a TypeToken for the same erasure reason, so the payload must be a
                // JSON array of rank entries.
                List<ProjectHiddenDangerRankBean> projectHiddenDangerRankBeans = gson.fromJson(data.toString(), new TypeToken<List<ProjectHiddenDangerRankBean>>() {
                }.getType());
                getView().getProjectHidDangRankingDataSuccess(projectHiddenDangerRankBeans);
            }
        };

        Observable<HttpResponse> getProjectHidDangRankingData = NDApiUitls.getApi(getFragment().getContext()).getProjectHidDangerRankData();
        HttpRxObservable.getObservable(getProjectHidDangRankingData,
                getFragment(),
                FragmentEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
