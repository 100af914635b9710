/*
 * Fetches the list of push organizations for a name and posts a work-order send request, reporting
 * each result to the view. The view uses getPushOrgList to offer choices and then calls
 * sendWorkOder with a bean built from them. The presenter holds no state between the two calls, so
 * the chosen values reach the server only inside that bean. Only the send shows a loading
 * indicator. Errors from either request show a toast with the error message.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderSendActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.GetPushOrgList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.SendWorkOrder_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderSendBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view.IWorkOrderSendView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WorkOrderSendPresenter extends BasePresenter<IWorkOrderSendView, WorkOrderSendActivity> {

    public WorkOrderSendPresenter(IWorkOrderSendView view, WorkOrderSendActivity activity) {
        super(view, activity);
    }

    public void getPushOrgList(String name) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object json) {
                // Parsed into the same BaseMapBean list type used by the other organization
                // lookups and passed on unchanged.
                List<BaseMapBean> orgs = gson.fromJson(json.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                getView().getAllPushOrgListSuccess(orgs);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        // GetPushOrgList_PostCmd wraps the name into the request body. Each call is its own
        // request, so overlapping calls each deliver a separate result.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getAllPushOrganizationList(new GetPushOrgList_PostCmd(name).getRequestBody()), (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    public void sendWorkOder(WorkOrderSendBean bean) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // Only the send shows a loading indicator; the organization lookup above runs
                // silently.
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object json) {
                // The response body is ignored; the view only learns that the send succeeded.
                getView().operationWorkOrderSuccess();
            }
        };
        // SendWorkOrder_PostCmd builds the request body from the bean. The cast needs the activity
        // to implement LifecycleProvider<ActivityEvent>.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).sendWorkOrder(new SendWorkOrder_PostCmd(bean).getRequestBody()), (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

}
