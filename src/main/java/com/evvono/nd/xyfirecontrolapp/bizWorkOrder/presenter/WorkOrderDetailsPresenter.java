/*
 * Loads a work order's details, its IoT variant and device label info, and performs the
 * state-changing actions on a work order, reporting each outcome to the details view. Detail
 * loading is a two-step chain. The details response triggers a project role lookup, whose result
 * is saved in preferences before the view receives the details, so the view can rely on the stored
 * role when it renders them. The fetch methods show no loading and report through dedicated fail
 * callbacks. The confirm, send back, hold and cancel actions share one observer shape that shows
 * loading, toasts errors and ends in operationWorkOrderSuccess. uploadLocation fires and ignores
 * its result.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizPrj.cmd.GetUserInProjectRole_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceLabelInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.CancelWorkOrder_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.ConfirmWorkOrder_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.GetWorkOrderDetails_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.HoldWorkOrder_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.SendBackWorkOrder_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.UploadWorkOrderLocation_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderBackBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderCancelBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderConfirmBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderHoldBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderLocationBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.IOTWorkOrderDetailsBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderDetailsBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view.IWorkOrderDetailsView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WorkOrderDetailsPresenter extends BasePresenter<IWorkOrderDetailsView, WorkOrderDetailsActivity> {

    public WorkOrderDetailsPresenter(IWorkOrderDetailsView view, WorkOrderDetailsActivity activity) {
        super(view, activity);
    }

    /**
     * Starts the chain that ends in getWorkOrderDetailsSuccess. onStart is empty, so no loading
     * indicator is shown for this fetch. A failure here or in the role lookup both land in
     * getWorkOrderDetailsFail.
     */
    public void getWorkOrderDetails(String workOrderId) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                getView().getWorkOrderDetailsFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                WorkOrderDetailsBean workOrderDetailsBean = gson.fromJson(data.toString(), WorkOrderDetailsBean.class);
                // A null bean, as gson returns for an empty or null body, is reported as a failure
                // instead of continuing to the role lookup, which needs the bean's project id.
                if (workOrderDetailsBean != null) {
                    getUserInProjectRole(workOrderDetailsBean);
                } else {
                    getView().getWorkOrderDetailsFail("未能获取到信息!");
                }

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getWorkOrderDetails(new GetWorkOrderDetails_PostCmd(workOrderId).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * The raw work order id is passed straight to getIOTWorkOrderDetails instead of through a
     * PostCmd request body.
     */
    public void getIOTWorkOrderDetail(String workOrderId) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                getView().getIOTWorkOrderDetailsFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                // The parsed bean goes to the view without a null check, unlike the regular
                // details path.
                IOTWorkOrderDetailsBean iotWorkOrderDetailsBean = gson.fromJson(data.toString(), IOTWorkOrderDetailsBean.class);
                getView().getIOTWorkOrderDetailsSuccess(iotWorkOrderDetailsBean);
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getIOTWorkOrderDetails(workOrderId), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * geoId is passed as the first argument of getGainNodeInfoByProIdAndNodeId and nodeId as the
     * second. Only the bean's getDat payload reaches the view.
     */
    public void getLabelInfo(String geoId, String nodeId) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                getView().getLabelInfoFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                DeviceLabelInfoBean deviceLabelInfoBean = gson.fromJson(data.toString(), DeviceLabelInfoBean.class);
                getView().getLabelInfoSuccess(deviceLabelInfoBean.getDat());
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getGainNodeInfoByProIdAndNodeId(geoId, nodeId), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Second step of the details chain, run from getWorkOrderDetails' onSuccess. It queries the
     * current user's role in the project given by the bean's project id. The bean is captured as
     * final so the inner observer can forward it once the role is stored.
     */
    private void getUserInProjectRole(final WorkOrderDetailsBean workOrderDetailsBean) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                getView().getWorkOrderDetailsFail(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                List<BaseMapBean> userInProjectRoleBeans;
                userInProjectRoleBeans = gson.fromJson(response.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                // The first role entry's value is used when the list is non-empty. Otherwise the
                // login user type id from preferences is used. For example, an empty list []
                // stores the user's login type id as the project role.
                String userInProjectRole = userInProjectRoleBeans.size() > 0 ? userInProjectRoleBeans.get(0).getValue() : preferences.getLoginUserTypeId();
                // Saving happens before getWorkOrderDetailsSuccess, so anything the view reads
                // from LOGINUSERINPROJECTROLE while handling the details already reflects this
                // project.
                preferences.save(PreferencesService.LOGINUSERINPROJECTROLE, userInProjectRole);
                getView().getWorkOrderDetailsSuccess(workOrderDetailsBean);
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getUserInProjectRole(new GetUserInProjectRole_PostCmd(workOrderDetailsBean.getProject_Id()).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Confirms from the details screen using the same endpoint and request builder as the confirm
     * presenter. Loading is shown on start, an error becomes a toast, and success calls
     * operationWorkOrderSuccess.
     */
    public void confirmWorkOder(WorkOrderConfirmBean workOrderConfirmBean) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                getView().operationWorkOrderSuccess();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).confirmkWorkOrder(new ConfirmWorkOrder_PostCmd(workOrderConfirmBean).getRequestBody()),
                getActivity(),
                ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Sends the work order back through sendBackWorkOrder. It ends in the same generic
     * operationWorkOrderSuccess callback as the other actions.
     */
    public void backWorkOder(WorkOrderBackBean workOrderBackBean) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                getView().operationWorkOrderSuccess();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).sendBackWorkOrder(new SendBackWorkOrder_PostCmd(workOrderBackBean).getRequestBody()),
                getActivity(),
                ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Puts the work order on hold via holdWorkOrder, with the same loading, toast and success
     * handling as confirm.
     */
    public void holdWorkOder(WorkOrderHoldBean workOrderHoldBean) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                getView().operationWorkOrderSuccess();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).holdWorkOrder(new HoldWorkOrder_PostCmd(workOrderHoldBean).getRequestBody()),
                getActivity(),
                ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Cancels through cancelWorkOrder. The view cannot tell which action succeeded from the
     * callback alone, because it is shared.
     */
    public void cancenIOTWorkOrder(WorkOrderCancelBean workOrderCancelBean) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                getView().operationWorkOrderSuccess();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).cancelWorkOrder(new CancelWorkOrder_PostCmd(workOrderCancelBean).getRequestBody()),
                getActivity(),
                ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * All three observer callbacks are empty. The location post shows nothing on start, swallows
     * errors silently and produces no view callback on success.
     */
    public void uploadLocation(WorkOrderLocationBean workOrderLocationBean) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onSuccess(Object data) {

            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).uploadLocation(new UploadWorkOrderLocation_PostCmd(workOrderLocationBean).getRequestBody()),
                getActivity(),
                ActivityEvent.DESTROY).subscribe(observer);
    }
}
