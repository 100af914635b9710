/*
 * Uploads photos for a work order confirmation and posts the confirmation itself, forwarding
 * outcomes to the confirm view. Both methods follow the same pattern: an anonymous HttpRxObserver
 * shows loading on start and toasts the error message. It is subscribed to a call from NDApiUitls
 * wrapped with the activity and the DESTROY event. Upload results are handed back to the view,
 * which is then expected to carry them into the WorkOrderConfirmBean given to confirmWorkOder.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.UploadImgs_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.UploadFileBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderConfirmActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.ConfirmWorkOrder_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderConfirmBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view.IWorkOrderConfirmView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderConfirmPresenter extends BasePresenter<IWorkOrderConfirmView, WorkOrderConfirmActivity> {

    public WorkOrderConfirmPresenter(IWorkOrderConfirmView view, WorkOrderConfirmActivity activity) {
        super(view, activity);
    }

    /**
     * Sends all paths in one request. The view receives uploadImgSuccess only when every file in
     * the response succeeded, otherwise just a toast asking to retry.
     */
    public void uploadImg(List<String> picList) {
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
                // Each parsed UploadFileBean is sorted by isSuccess. Successful entries yield
                // their datas value, which is what the view receives, while failed entries yield
                // their datas key.
                List<UploadFileBean> uploadFileBeanList = gson.fromJson(data.toString(), new TypeToken<List<UploadFileBean>>() {
                }.getType());
                List<String> picSuccesslist = new ArrayList<>();
                List<String> picErrorlist = new ArrayList<>();
                for (UploadFileBean uploadFileBean : uploadFileBeanList) {
                    if (uploadFileBean.isSuccess()) {
                        picSuccesslist.add(uploadFileBean.getDatas().getValue());
                    } else {
                        picErrorlist.add(uploadFileBean.getDatas().getKey());
                    }
                }
                // A non-empty failure list wins over any successes. For example, one failed file
                // out of four means no values reach the view at all.
                if (picErrorlist.size() > 0) {
                    getView().showToast("部分图片上传失败，请重试");
                } else {
                    getView().uploadImgSuccess(picSuccesslist);
                }
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).uploadFiles(new UploadImgs_PostCmd(picList).getUploadImg()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Posts the body from ConfirmWorkOrder_PostCmd to confirmkWorkOrder. On success the view is
     * told operationWorkOrderSuccess, the same callback the details screen uses for its confirm
     * action.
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


}
