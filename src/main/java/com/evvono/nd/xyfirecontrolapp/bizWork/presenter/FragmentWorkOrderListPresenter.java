/*
 * Loads the project filter list, the work-order status list and the work-order list for the
 * work-order fragment, and passes each result or error to the IWorkOrderListView. Each method
 * builds an anonymous HttpRxObserver, wraps the matching API call with
 * HttpRxObservable.getObservable together with the fragment and a FragmentEvent, and subscribes.
 * The view and fragment come from the BasePresenter constructor. Both filter lists are parsed as
 * BaseMapBean lists, and an entry with an empty key is put ahead of the server entries.
 */
package com.evvono.nd.xyfirecontrolapp.bizWork.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizWork.fragment.WorkOrderFragment;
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

public class FragmentWorkOrderListPresenter extends BasePresenter<IWorkOrderListView, WorkOrderFragment> {


    public FragmentWorkOrderListPresenter(IWorkOrderListView view, WorkOrderFragment fragment) {
        super(view, fragment);
    }

    /**
     * 获取所有项目列表
     */
    public void getAllProjectList() {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // The response object is turned back into text and parsed as a list of key/value
                // beans.
                List<BaseMapBean> beanList = gson.fromJson(o.toString(),
                        new TypeToken<List<BaseMapBean>>() {
                        }.getType());
                // Only a non-empty list gets the leading entry. For example, three projects from
                // the server reach the view as four beans with the empty-key entry first. An empty
                // list goes to getAllProjectListEmpty instead, so the view never receives a list
                // holding only the leading entry.
                if (beanList.size() > 0) {
                    List<BaseMapBean> baseMapBeans = new ArrayList<>();
                    BaseMapBean baseMapBean = new BaseMapBean();
                    baseMapBean.setKey("");
                    baseMapBean.setValue("全部项目");
                    baseMapBeans.add(baseMapBean);
                    baseMapBeans.addAll(beanList);
                    getView().getAllProjectListSuccess(baseMapBeans);
                } else {
                    getView().getAllProjectListEmpty();
                }
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        // The fragment and FragmentEvent.DESTROY are passed along with the request so the
        // subscription is tied to that lifecycle event.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getAllProjectList(false),
                getFragment(), FragmentEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 获取所有工单状态列表
     */
    public void getWorkOrderStatusList() {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                List<BaseMapBean> beanList = gson.fromJson(o.toString(),
                        new TypeToken<List<BaseMapBean>>() {
                        }.getType());
                // Unlike the project list, there is no size check here, so an empty server list
                // still reaches the view as a one-entry list.
                List<BaseMapBean> baseMapBeans = new ArrayList<>();
                BaseMapBean baseMapBean = new BaseMapBean();
                baseMapBean.setKey("");
                baseMapBean.setValue("全部状态");
                baseMapBeans.add(baseMapBean);
                baseMapBeans.addAll(beanList);
                getView().getWorkOrderStatusSuccess(baseMapBeans);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getAllWorkOrderStatus(),
                getFragment(), FragmentEvent.DESTROY)
                .subscribe(observer);
    }


    /**
     * 获取工单列表
     */
    public void getWorkOrderList(GetWorkOrderBean cmd) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                // Errors go to getWorkOrderListFail with the message, not to showToast as in the
                // two filter lookups.
                getView().getWorkOrderListFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                List<WorkOrderListItemBean> mapBeans;
                // A null response counts as success with an empty list rather than as a failure.
                if (o != null) {
                    mapBeans = gson.fromJson(o.toString(),
                            new TypeToken<List<WorkOrderListItemBean>>() {
                            }.getType());
                } else {
                    mapBeans = new ArrayList<>();
                }
                getView().getWorkOrderListSuccess(mapBeans);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        // GetWorkOrderList_PostCmd turns the query bean into the request body. This call is tied
        // to DESTROY_VIEW, an earlier lifecycle event than the DESTROY used by the filter lookups.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getFragment().getContext()).getWorkOrderList(
                new GetWorkOrderList_PostCmd(cmd).getRequestBody()), getFragment(), FragmentEvent.DESTROY_VIEW)
                .subscribe(observer);
    }

}
