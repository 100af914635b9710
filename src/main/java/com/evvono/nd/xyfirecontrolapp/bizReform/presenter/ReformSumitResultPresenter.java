/*
 * Uploads rectification images and submits a rectification result for audit, reporting progress
 * and outcome to the submit-result view. uploadImg posts the image paths and calls
 * uploadImgSuccess with the returned values only when every file succeeds. submitResultAudit sends
 * a SubmitResultAuditBean, whose image list field can carry such values. Nothing here chains the
 * two requests, so the caller decides their order. Both observers show loading when they start and
 * report errors as a toast.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformSubmitResultActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.SubmitResultAudit_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.UploadImgs_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.SubmitResultAuditBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.UploadFileBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.view.IReformSubmitResultView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ReformSumitResultPresenter extends BasePresenter<IReformSubmitResultView, ReformSubmitResultActivity> {
    public ReformSumitResultPresenter(IReformSubmitResultView baseView, ReformSubmitResultActivity activity) {
        super(baseView, activity);
    }

    public void uploadImg(List<String> imgPathList) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException apiException) {
                getView().showToast(apiException.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                // Each bean in the response describes one uploaded file with a success flag and a
                // key/value pair.
                List<UploadFileBean> dataList = gson.fromJson(result.toString(), new TypeToken<List<UploadFileBean>>() {
                }.getType());
                List<String> uploadSuccessPathList = new ArrayList<>();
                List<String> uploadFailName = new ArrayList<>();
                // A successful file contributes its value and a failed one its key. For example,
                // three files with one failure give two values and one key.
                for (UploadFileBean uploadFileBean : dataList) {
                    if (uploadFileBean.isSuccess()) {
                        uploadSuccessPathList.add(uploadFileBean.getDatas().getValue());
                    } else uploadFailName.add(uploadFileBean.getDatas().getKey());
                }
                // Any single failure suppresses uploadImgSuccess and only shows a retry toast, so
                // the values collected from the successful files are dropped. An empty response
                // list counts as full success and passes an empty list on.
                if (uploadFailName.size() > 0) {
                    getView().showToast("部分图片上传失败，请重试");
                } else {
                    getView().uploadImgSuccess(uploadSuccessPathList);
                }
            }
        };
        // UploadImgs_PostCmd turns the path list into the upload payload, and the request is tied
        // to the activity's DESTROY event.
        HttpRxObservable
                .getObservable(NDApiUitls.getApi(getActivity()).uploadFiles(new UploadImgs_PostCmd(imgPathList).getUploadImg()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

        public void submitResultAudit(SubmitResultAuditBean bean) {
            HttpRxObserver httpRxObserver = new HttpRxObserver() {
                @Override
                protected void onStart(Disposable d) {
                    getView().showLoading();
                }

                @Override
                protected void onError(ApiException apiException) {
                    getView().showToast(apiException.getMsg());
                }

                @Override
                protected void onSuccess(Object result) {
                    // The response body is not read; any successful response only triggers
                    // submitResultAuditSuccess.
                    getView().submitResultAuditSuccess();
                }
            };
            HttpRxObservable
                    .getObservable(NDApiUitls.getApi(getActivity()).submitResultAudit(new SubmitResultAudit_PostCmd(bean).getRequestBody()),
                            getActivity(), ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);
        }
}
