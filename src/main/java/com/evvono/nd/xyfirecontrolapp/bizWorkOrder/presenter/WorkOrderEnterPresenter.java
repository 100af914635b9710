/*
 * Uploads the images chosen for a work-order entry and then posts the entry itself, reporting each
 * outcome back to the view. Each method builds an HttpRxObserver whose callbacks drive the view,
 * and subscribes it to an observable built from an API call and the activity. The presenter keeps
 * no state between the two calls. Any order between uploading and posting, such as putting the
 * returned URLs into the entry bean, is kept by the view.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.UploadImgs_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.UploadFileBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderEnterActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.EntryWorkOrder_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderEntryBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view.IWorkOrderEnterView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderEnterPresenter extends BasePresenter<IWorkOrderEnterView, WorkOrderEnterActivity> {

    public WorkOrderEnterPresenter(IWorkOrderEnterView view, WorkOrderEnterActivity activity) {
        super(view, activity);
    }

    public void uploadImg(List<String> paths) {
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
            protected void onSuccess(Object o) {
                // Worked example: three files where the second fails give two URLs in filedImgUrls
                // and one key in filedImgUrlIndexs, so the retry toast is shown and the two good
                // URLs are dropped. An empty result list has no failures, so uploadImgSuccess is
                // called with an empty list.
                List<UploadFileBean> uploadFileBeanList = gson.fromJson(o.toString(), new TypeToken<List<UploadFileBean>>() {
                }.getType());
                List<String> filedImgUrls = new ArrayList<>();
                // Keys of failed entries are gathered, but only their count is read below.
                List<String> filedImgUrlIndexs = new ArrayList<>();
                for (UploadFileBean bean : uploadFileBeanList) {
                    if (bean.isSuccess()) {
                        filedImgUrls.add(bean.getDatas().getValue());
                    } else {
                        filedImgUrlIndexs.add(bean.getDatas().getKey());
                    }
                }
                // A single failed file fails the whole batch. The view receives URLs only when
                // every file succeeded, and in the order of the response.
                if (filedImgUrlIndexs.size() > 0) {
                    getView().showToast("部分图片上传失败，请重试");
                } else {
                    getView().uploadImgSuccess(filedImgUrls);
                }
            }
        };
        // The cast needs the activity to implement LifecycleProvider<ActivityEvent>; otherwise it
        // throws ClassCastException before any request is made.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).uploadFiles(new UploadImgs_PostCmd(paths).getUploadImg()), (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    public void entryWorkOder(WorkOrderEntryBean bean) {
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
            protected void onSuccess(Object json) {
                // The response body is ignored; the view only learns that the post succeeded.
                getView().operationWorkOrderSuccess();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).entryWorkOrder(new EntryWorkOrder_PostCmd(bean).getRequestBody()), (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

}
