/*
 * Fetches the data shown on the company home screen and hands each result or failure to the
 * ICompanyMainView. Every request follows one pattern: an HttpRxObserver with an empty onStart
 * routes onError and onSuccess to view callbacks, NDApiUitls supplies the API call built from the
 * fragment's context, and HttpRxObservable.getObservable wraps it with the fragment as
 * LifecycleProvider and FragmentEvent.DESTROY before subscribing. Successful payloads arrive as
 * Object and are parsed again from ob.toString() with gson. getWorkInfo picks one of three private
 * list loaders, which all report errors through getWorkInfoFail.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.CompanyMainFragment;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyMainStatisticDataBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.RealTimeAlarmTopBean;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.view.ICompanyMainView;
import com.evvono.nd.xyfirecontrolapp.bizInspection.cmd.GetInspectTaskList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.GetInspectTaskBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskState;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.RealAlarmBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.GetWorkOrderList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.GetWorkOrderBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderListItemBean;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;
import com.evvono.nd.xyfirecontrolapp.network.retrofit.HttpResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CompanyMainPresenter extends BasePresenter<ICompanyMainView, CompanyMainFragment> {

    public CompanyMainPresenter(ICompanyMainView view, CompanyMainFragment fragment) {
        super(view, fragment);
    }

    //获取公司首页统计信息
    public void getCompanyMainStatisticData() {
        // The whole payload is parsed into one CompanyMainStatisticDataBean and passed on without
        // a null check, unlike getRealAlarmTagList below, so a payload that parses to null reaches
        // getCompanyStatisticDataSuccess as null.
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getCompanyStatisticDataFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object ob) {
                CompanyMainStatisticDataBean result = gson.fromJson(ob.toString(), CompanyMainStatisticDataBean.class);
                getView().getCompanyStatisticDataSuccess(result);
            }
        };
        Observable<HttpResponse> observable = NDApiUitls.getApi(getFragment().getContext()).getCompanyStatisticData();
        // The cast requires the fragment to implement LifecycleProvider, otherwise a
        // ClassCastException is thrown here; DESTROY is the lifecycle event given to
        // HttpRxObservable for this subscription.
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getFragment(), FragmentEvent.DESTROY).subscribe(observer);
    }

    //获取前五个实时告警
    public void getRealAlarmTagList(String alarmState) {
        // A null list counts as failure here: a JSON null payload makes gson return null and the
        // view gets getProjectRealAlarmFail, while an empty array gives an empty list and the
        // success callback.
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getProjectRealAlarmFail();
            }

            @Override
            protected void onSuccess(Object ob) {
                List<RealAlarmBean> result = gson.fromJson(ob.toString(), new TypeToken<List<RealAlarmBean>>() {
                }.getType());
                if (result != null) {
                    getView().getProjectRealAlarmSuccess(result);
                } else {
                    getView().getProjectRealAlarmFail();
                }
            }
        };
        // alarmState is forwarded unchanged as the filter for getTop5RealAlarm.
        Observable<HttpResponse> observable = NDApiUitls.getApi(getFragment().getContext()).getTop5RealAlarm(alarmState);
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getFragment(), FragmentEvent.DESTROY).subscribe(observer);
    }

    //获取工作信息
    public void getWorkInfo(String title) {
        // Dispatches by exact match on three literal tab titles; any other title makes no request
        // and calls no view method, and a null title throws NullPointerException because a String
        // switch calls hashCode.
        switch (title) {
            case "定检任务":
                getInspectTaskList();
                break;
            case "维修工单":
                getWorkOrderList();
                break;
            case "实时告警前10":
                getRealAlarmTop10ProjectList();
                break;
        }
    }

    //获取实时告警TOP10
    private void getRealAlarmTop10ProjectList() {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getWorkInfoFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object ob) {
                // Starting from an empty list means a null ob still gives the view a list; only a
                // payload that gson parses to null, such as the text null, passes null on to
                // getAlarmTopProjectSuccess.
                List<RealTimeAlarmTopBean> arrayList = new ArrayList<>();
                if (ob != null) {
                    arrayList = gson.fromJson(ob.toString(), new TypeToken<List<RealTimeAlarmTopBean>>() {
                    }.getType());
                }
                getView().getAlarmTopProjectSuccess(arrayList);
            }
        };
        Observable<HttpResponse> observable = NDApiUitls.getApi(getFragment().getContext()).getCompanyRealAlarmTop10();
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getFragment(), FragmentEvent.DESTROY).subscribe(observer);
    }

    //获取待执行的巡检任务
    private void getInspectTaskList() {
        // Requests only page 1 with an empty project id, limited to the WAITSTART and DOING states
        // with setOwnerQueryMaintenance(true); no later page is ever requested by this presenter.
        GetInspectTaskBean bean = new GetInspectTaskBean();
        bean.setNowPage(1);
        bean.setProjectId("");
        bean.setInspectionTaskStateEnum(new ArrayList<String>() {{
            add(InspectTaskState.WAITSTART);
            add(InspectTaskState.DOING);
        }});
        bean.setOwnerQueryMaintenance(true);
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getWorkInfoFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object ob) {
                List<InspectTaskItemBean> arrayList = new ArrayList<>();
                if (ob != null) {
                    arrayList = gson.fromJson(ob.toString(), new TypeToken<List<InspectTaskItemBean>>() {
                    }.getType());
                }
                getView().getInspectTaskListSuccess(arrayList);
            }
        };
        // The bean is handed to GetInspectTaskList_PostCmd, whose getRequestBody supplies the POST
        // body for getOwnerInspectTaskList.
        Observable<HttpResponse> observable = NDApiUitls.getApi(getFragment().getContext()).getOwnerInspectTaskList(
                new GetInspectTaskList_PostCmd(bean).getRequestBody());
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getFragment(), FragmentEvent.DESTROY).subscribe(observer);
    }

    //获取待执行的维修工单
    private void getWorkOrderList() {
        // Same shape as getInspectTaskList: page 1, an empty project id, and a status filter of
        // five code strings sent exactly as listed, so editing this list changes which work orders
        // the home tab shows.
        GetWorkOrderBean bean = new GetWorkOrderBean();
        bean.setNowPage(1);
        bean.setProject_Id("");
        bean.setWorkOrderStatuses(new ArrayList<String>() {{
            add("10");
            add("20");
            add("30");
            add("40");
            add("41");
        }});
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().getWorkInfoFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object ob) {
                // Null handling matches the other list loaders; the parsed list goes to
                // getWorkOrderListSuccess and errors to getWorkInfoFail.
                List<WorkOrderListItemBean> arrayList = new ArrayList<>();
                if (ob != null) {
                    arrayList = gson.fromJson(ob.toString(), new TypeToken<List<WorkOrderListItemBean>>() {
                    }.getType());
                }
                getView().getWorkOrderListSuccess(arrayList);
            }
        };
        Observable<HttpResponse> observable = NDApiUitls.getApi(getFragment().getContext()).getWorkOrderList(
                new GetWorkOrderList_PostCmd(bean).getRequestBody());
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getFragment(), FragmentEvent.DESTROY).subscribe(observer);
    }

}
