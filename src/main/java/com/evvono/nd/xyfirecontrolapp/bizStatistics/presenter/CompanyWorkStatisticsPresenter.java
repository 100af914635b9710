/*
 * Fetches the company work statistics and passes each parsed result or error message to
 * ICompanyWorkStatisticsView. These cover the inspection summary, the monthly inspection record,
 * other work, work service and per-person work. Each method builds an HttpRxObserver, requests an
 * Observable from NDApiUitls with the fragment's context, and subscribes it through
 * HttpRxObservable with the fragment and FragmentEvent.DESTROY. Success handlers turn the
 * payload's string form into beans with the inherited gson: one CompanyMonthInspectBean for the
 * monthly record and lists for the rest. Only the per-person request sends a body, built from an
 * index; the others take no arguments and share no state, so their order does not matter.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyMainInspectDataBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.cmd.GetUserWorkStatisticList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment.CompanyWorkStatisticsFragment;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyMonthInspectBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyOtherWorkBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.CompanyWorkServiceBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.PersonWorkStatisticsBean;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.view.ICompanyWorkStatisticsView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;
import com.evvono.nd.xyfirecontrolapp.network.retrofit.HttpResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CompanyWorkStatisticsPresenter extends BasePresenter<ICompanyWorkStatisticsView, CompanyWorkStatisticsFragment> {
    public CompanyWorkStatisticsPresenter(ICompanyWorkStatisticsView view, CompanyWorkStatisticsFragment fragment) {
        super(view, fragment);
    }

    /**
     * Requests the company inspection summary and reads the payload as a JSON array of
     * CompanyMainInspectDataBean, the bean type defined in the home package.
     */
    public void getCompanyInspectData() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().getCompanyInspectDataFail(e.getMsg());

            }

            @Override
            protected void onSuccess(Object data) {
                // The TypeToken captures List<CompanyMainInspectDataBean> at runtime, which a
                // class literal cannot do because of erasure. A JSON object in place of an array
                // would make gson throw inside onSuccess.
                List<CompanyMainInspectDataBean> companyMainInspectDataBeans = gson.fromJson(data.toString(), new TypeToken<List<CompanyMainInspectDataBean>>() {
                }.getType());
                getView().getCompanyInspectDataSuccess(companyMainInspectDataBeans);

            }

            // Left empty, so subscribing triggers no view callback; the view learns of the request
            // only on success or failure.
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

    /***
     * 请求公司月巡检记录数据
     */
    public void getCompanyMonthInspecyData() {

        // Unlike the list requests, the monthly record arrives as a single JSON object mapped onto
        // one CompanyMonthInspectBean.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().getCompanyMonthInspectDataFail(e.getMsg());

            }

            @Override
            protected void onSuccess(Object data) {
                CompanyMonthInspectBean companyMonthInspectBean = gson.fromJson(data.toString(), CompanyMonthInspectBean.class);
                getView().getCompanyMonthInspectDataSuccess(companyMonthInspectBean);

            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        Observable<HttpResponse> getUserWork = NDApiUitls.getApi(getFragment().getContext()).getCompanyMonthInspectData();
        HttpRxObservable.getObservable(getUserWork,
                getFragment(),
                FragmentEvent.DESTROY

        ).subscribe(httpRxObserver);
    }

    /**
     * Other-work statistics, parsed as a list of CompanyOtherWorkBean.
     * OwnerInspectStatisticsPresenter calls the same endpoint and parses the same bean.
     */
    public void getCompanyOtherWorkData() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {

            @Override
            protected void onError(ApiException e) {
                getView().getCompanyOtherWorkDataFail(e.getMsg());

            }

            @Override
            protected void onSuccess(Object data) {
                List<CompanyOtherWorkBean> companyOtherWorkBeans = gson.fromJson(data.toString(), new TypeToken<List<CompanyOtherWorkBean>>() {
                }.getType());
                getView().getCompanyOtherWorkDataSuccess(companyOtherWorkBeans);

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
     * Work-service statistics, parsed as a list of CompanyWorkServiceBean. The owner presenter's
     * work-service request shares this endpoint and bean.
     */
    public void getCompanyWorkServiceData() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().getCompanyWorkServiceDataFail(e.getMsg());

            }

            @Override
            protected void onSuccess(Object data) {

                List<CompanyWorkServiceBean> companyWorkServiceBeans = gson.fromJson(data.toString(), new TypeToken<List<CompanyWorkServiceBean>>() {
                }.getType());
                getView().getCompanyWorkServiceDataSuccess(companyWorkServiceBeans);

            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        Observable<HttpResponse> getUserWork = NDApiUitls.getApi(getFragment().getContext()).getCompanyWorkServiceData();
        HttpRxObservable.getObservable(getUserWork,
                getFragment(),
                FragmentEvent.DESTROY

        ).subscribe(httpRxObserver);
    }

    //获取人员工作统计数据
    public void getCompanyPersonWorkData(int index) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().getCompanyPersonWorkStatisticsFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                List<PersonWorkStatisticsBean> personWorkStatisticsBeans = gson.fromJson(data.toString(), new TypeToken<List<PersonWorkStatisticsBean>>() {
                }.getType());
                getView().getCompanyPersonWorkStatisticsSuccess(personWorkStatisticsBeans);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        // The index is handed unchanged to GetUserWorkStatisticList_PostCmd, and the result of its
        // getRequestBody becomes the body of getUserWorkStatisticList. This is the only request in
        // this presenter that sends parameters.
        GetUserWorkStatisticList_PostCmd getUserWorkStatisticList_postCmd = new GetUserWorkStatisticList_PostCmd(index);
        Observable<HttpResponse> getUserWorkStatisticList = NDApiUitls.getApi(getFragment().getContext()).getUserWorkStatisticList(getUserWorkStatisticList_postCmd.getRequestBody());

        // Each call creates a fresh observer and subscription, and nothing here cancels an earlier
        // one. Calls with different indexes therefore each deliver their own callback to the view.
        HttpRxObservable.getObservable(getUserWorkStatisticList,
                getFragment(),
                FragmentEvent.DESTROY

        ).subscribe(httpRxObserver);
    }
}
