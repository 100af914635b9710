/*
 * Fetches maintenance statistics for the owner screen and forwards each parsed result or error
 * message to IOwnerInspectStatisticsView. Three of its four requests call the same company
 * endpoints and parse the same beans as CompanyWorkStatisticsPresenter: inspection, other work and
 * work service. Only the monthly work-order request uses an owner-specific endpoint,
 * getOwnerWorkOrderStatistic. Every request subscribes through HttpRxObservable with the fragment
 * and FragmentEvent.DESTROY, and no method depends on another having run.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyMainInspectDataBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment.OwnerStatisticsInspectFragment;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyOtherWorkBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyWorkServiceBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.OwnerMaintenanceMonthWorkOrderBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.view.IOwnerInspectStatisticsView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;
import com.evvono.nd.xyfirecontrolapp.network.retrofit.HttpResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OwnerInspectStatisticsPresenter extends BasePresenter<IOwnerInspectStatisticsView, OwnerStatisticsInspectFragment> {
    public OwnerInspectStatisticsPresenter(IOwnerInspectStatisticsView view, OwnerStatisticsInspectFragment fragment) {
        super(view, fragment);
    }

    /**
     * Uses getCompanyInspectData rather than an owner endpoint. The owner screen therefore
     * receives the same CompanyMainInspectDataBean list as the company view, routed to the
     * owner-named callbacks.
     */
    public void getOwnerMaintenanceInspectData() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().getOwnerMaintenanceInspectDataFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                // The TypeToken keeps the List element type for gson, so the payload must be a
                // JSON array.
                List<CompanyMainInspectDataBean> companyMainInspectDataBeans = gson.fromJson(data.toString(), new TypeToken<List<CompanyMainInspectDataBean>>() {
                }.getType());
                getView().getOwnerMaintenanceInspectDataSuccess(companyMainInspectDataBeans);
            }

            // No work is done at subscription time; only the success and failure handlers reach
            // the view.
            @Override
            protected void onStart(Disposable d) {

            }
        };
        Observable<HttpResponse> getUserWork = NDApiUitls.getApi(getFragment().getContext()).getCompanyInspectData();
        HttpRxObservable.getObservable(getUserWork,
                getFragment(),
                FragmentEvent.DESTROY

        ).subscribe(httpRxObserver);


    }

    /**
     * The one owner-specific request. Its payload is a single object mapped onto
     * OwnerMaintenanceMonthWorkOrderBean, and failures go to getOwnerMaintenanceMonthWorkOrderFail
     * with the exception's message.
     */
    public void getOwnerMaintenanceWorkOrderStatisticsData() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().getOwnerMaintenanceMonthWorkOrderFail(e.getMsg());

            }

            @Override
            protected void onSuccess(Object data) {
                OwnerMaintenanceMonthWorkOrderBean ownerMaintenanceMonthWorkOrderBean = gson.fromJson(data.toString(), OwnerMaintenanceMonthWorkOrderBean.class);
                getView().getOwnerMaintenanceMonthWorkOrderSuccess(ownerMaintenanceMonthWorkOrderBean);

            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        Observable<HttpResponse> getUserWork = NDApiUitls.getApi(getFragment().getContext()).getOwnerWorkOrderStatistic();
        HttpRxObservable.getObservable(getUserWork,
                getFragment(),
                FragmentEvent.DESTROY

        ).subscribe(httpRxObserver);


    }

    /**
     * Same endpoint and CompanyOtherWorkBean list as the company other-work request, so a change
     * to that endpoint's response shape affects both presenters.
     */
    public void getOwnerMaintenanceOtherWorkData() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().getOwnerMaintenanceOtherWorkDataFail(e.getMsg());

            }

            @Override
            protected void onSuccess(Object data) {
                List<CompanyOtherWorkBean> companyOtherWorkBeans = gson.fromJson(data.toString(), new TypeToken<List<CompanyOtherWorkBean>>() {
                }.getType());
                getView().getOwnerMaintenanceOtherWorkDataSuccess(companyOtherWorkBeans);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        Observable<HttpResponse> getUserWork = NDApiUitls.getApi(getFragment().getContext()).getCompanyOtherWorkData();
        HttpRxObservable.getObservable(getUserWork,
                getFragment(),
                FragmentEvent.DESTROY

        ).subscribe(httpRxObserver);
    }

    /**
     * Shares getCompanyWorkServiceData and CompanyWorkServiceBean with the company presenter and
     * differs only in which view methods receive the result.
     */
    public void getOwnerMaintenanceWorkServiceData() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().getOwnerMaintenanceWorkServiceDataFail(e.getMsg());

            }

            @Override
            protected void onSuccess(Object data) {

                List<CompanyWorkServiceBean> companyWorkServiceBeans = gson.fromJson(data.toString(), new TypeToken<List<CompanyWorkServiceBean>>() {
                }.getType());
                getView().getOwnerMaintenanceWorkServiceDataSuccess(companyWorkServiceBeans);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        // The fragment's context is read at call time to obtain the API instance for this request.
        Observable<HttpResponse> getUserWork = NDApiUitls.getApi(getFragment().getContext()).getCompanyWorkServiceData();
        HttpRxObservable.getObservable(getUserWork,
                getFragment(),
                FragmentEvent.DESTROY

        ).subscribe(httpRxObserver);
    }
}
