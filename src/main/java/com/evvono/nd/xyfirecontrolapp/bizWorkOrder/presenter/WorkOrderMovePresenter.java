/*
 * Fetches the list of push organizations for a name and posts a work-order move request, reporting
 * each result to the view. The view uses getPushOrgList to offer choices and later calls
 * moveWorkOder with a bean built from them. The presenter keeps no state between the two calls, so
 * whatever was chosen reaches the server only inside that bean. Only the move shows a loading
 * indicator. Failures in either request show a toast with the error message.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderMoveActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.GetPushOrgList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.MoveWorkOrder_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderMoveBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view.IWorkOrderMoveView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WorkOrderMovePresenter extends BasePresenter<IWorkOrderMoveView, WorkOrderMoveActivity> {

    public WorkOrderMovePresenter(IWorkOrderMoveView view, WorkOrderMoveActivity activity) {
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
                // The organization list is handed over exactly as parsed; the view decides how to
                // show or filter it.
                List<BaseMapBean> orgs = gson.fromJson(json.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                getView().getAllPushOrgListSuccess(orgs);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        // GetPushOrgList_PostCmd wraps the name into the request body. Every call is a separate
        // request, so overlapping calls each deliver their own result.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getAllPushOrganizationList(new GetPushOrgList_PostCmd(name).getRequestBody()), (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    public void moveWorkOder(WorkOrderMoveBean bean) {
        HttpRxObserver observer = new HttpRxObserver() {
            // Only the move shows a loading indicator; the organization lookup above runs
            // silently.
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object json) {
                // The response body is ignored; the view only learns that the move succeeded.
                getView().operationWorkOrderSuccess();
            }
        };
        // MoveWorkOrder_PostCmd builds the request body from the bean. The activity cast needs it
        // to implement LifecycleProvider<ActivityEvent>.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).moveWorkOrder(new MoveWorkOrder_PostCmd(bean).getRequestBody()), (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

}
