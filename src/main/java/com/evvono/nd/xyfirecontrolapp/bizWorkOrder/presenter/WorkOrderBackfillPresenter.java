/*
 * Uploads work order backfill photos and then submits the finished work order, relaying each
 * result to the backfill view. Each public method builds its own HttpRxObserver and subscribes it
 * to a single API call. The call is wrapped by HttpRxObservable together with the activity and the
 * DESTROY lifecycle event. The two calls are independent here: the view gets the uploaded picture
 * values from uploadImg and decides what to put into the WorkOrderFinishBean it later passes to
 * finishWorkOder.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.UploadImgs_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.UploadFileBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderBackfillActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.FinishWorkOrder_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderFinishBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view.IWorkOrderBackfillView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderBackfillPresenter extends BasePresenter<IWorkOrderBackfillView, WorkOrderBackfillActivity> {

    public WorkOrderBackfillPresenter(IWorkOrderBackfillView view, WorkOrderBackfillActivity activity) {
        super(view, activity);
    }

    /**
     * Sends every local path in picList in one upload request built by UploadImgs_PostCmd. It
     * reports to the view only as an all-or-nothing outcome: either the full list of uploaded
     * values or a single retry toast.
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
                // The response body is parsed with the inherited gson into one UploadFileBean per
                // uploaded file. A successful file contributes its datas value and a failed one
                // its datas key.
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
                // Any single failure suppresses uploadImgSuccess for the whole batch. For example,
                // with three files of which two succeed, the view only sees the toast and the two
                // successful values are dropped. An empty response list takes the else branch with
                // an empty list.
                if (picErrorlist.size() > 0) {
                    getView().showToast("部分图片上传失败，请重试");
                } else {
                    getView().uploadImgSuccess(picSuccesslist);
                }
            }
        };
        // The observer's onStart shows the loading indicator, so the view's loading state begins
        // as soon as this subscription starts.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).uploadFiles(new UploadImgs_PostCmd(picList).getUploadImg()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Posts the finish request body produced by FinishWorkOrder_PostCmd. A server or network
     * failure surfaces as a toast of the ApiException message, and success only signals
     * finishWorkOrderSuccess with no payload.
     */
    public void finishWorkOder(WorkOrderFinishBean workOrderFinishBean) {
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
                getView().finishWorkOrderSuccess();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).finishWorkOrder(new FinishWorkOrder_PostCmd(workOrderFinishBean).getRequestBody()),
                getActivity(),
                ActivityEvent.DESTROY).subscribe(observer);
    }


}
