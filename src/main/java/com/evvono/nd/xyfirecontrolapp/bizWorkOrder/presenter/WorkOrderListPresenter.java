/*
 * Loads the data for the work-order list screen: the project filter options, the status filter
 * options and the work orders for a query bean. Each method makes one independent request, parses
 * the JSON answer with Gson and hands the list to a matching view callback. None of these requests
 * shows a loading indicator. The list request reports errors through its own failure callback
 * instead of a toast, so the view can handle a failed list load apart from a failed filter lookup.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderListActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.GetWorkOrderList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.GetWorkOrderBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderListItemBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view.IWorkOrderListView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderListPresenter extends BasePresenter<IWorkOrderListView, WorkOrderListActivity> {

    public WorkOrderListPresenter(IWorkOrderListView view, WorkOrderListActivity activity) {
        super(view, activity);
    }

    public void getAllProjectList() {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object json) {
                List<BaseMapBean> projectList = gson.fromJson(json.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                // Worked example: if the server returns two projects, the view receives three
                // entries: a synthetic first entry with an empty key and the label "全部项目", then
                // the two projects in server order. An empty answer adds no synthetic entry and
                // calls getAllProjectListEmpty instead.
                if (projectList.size() > 0) {
                    List<BaseMapBean> projectListFinal = new ArrayList<>();
                    BaseMapBean baseMapBean0 = new BaseMapBean();
                    baseMapBean0.setKey("");
                    baseMapBean0.setValue("全部项目");
                    projectListFinal.add(baseMapBean0);
                    projectListFinal.addAll(projectList);
                    getView().getAllProjectListSuccess(projectListFinal);
                } else {
                    getView().getAllProjectListEmpty();
                }
            }

            // Left empty, so this lookup runs without a loading indicator; the same holds for the
            // two requests below.
            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getAllProjectList(false), (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    public void getWorkOrderStatusList() {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object json) {
                List<BaseMapBean> statusList = gson.fromJson(json.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                // Passed on exactly as parsed. No leading option is added, unlike the project
                // list.
                getView().getWorkOrderStatusSuccess(statusList);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getAllWorkOrderStatus(), (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    public void getWorkOrderList(GetWorkOrderBean bean) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                // Unlike the other lookups here, which show a toast, this one sends the error text
                // to getWorkOrderListFail so the view can handle the failed list load itself.
                getView().getWorkOrderListFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object json) {
                // A null payload becomes an empty list instead of being parsed, so both a null and
                // an empty answer reach getWorkOrderListSuccess as an empty list.
                List<WorkOrderListItemBean> statusList = json == null ? new ArrayList<>() : gson.fromJson(json.toString(), new TypeToken<List<WorkOrderListItemBean>>() {
                }.getType());
                getView().getWorkOrderListSuccess(statusList);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        // GetWorkOrderList_PostCmd wraps the query bean into the request body, so every filter
        // sent comes from that bean.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getWorkOrderList(new GetWorkOrderList_PostCmd(bean).getRequestBody()), (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
