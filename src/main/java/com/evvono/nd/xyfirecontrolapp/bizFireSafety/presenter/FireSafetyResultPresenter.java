/*
 * Uploads photos for one inspection item and commits the item's edited result. uploadImg and
 * uploadEndImg send the same kind of request to uploadFireSafetyFiles and handle the reply the
 * same way, differing only in which view callback receives the uploaded file values, so the view
 * can keep two photo sets apart. A reply counts as successful only when every file in it
 * succeeded; otherwise the user sees a retry toast and no values are delivered. commitTaskItem
 * posts the edited item bean. Every request shows a loading state on start and a toast on error,
 * and no state is kept between calls.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.FireSafetyResultActivity;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.cmd.CommitFireSafetyTaskItem_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.requestBean.EditFireSafetyTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.view.IFireSafetyResultView;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.UploadImgs_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.UploadFileBean;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the item result screen; all three requests share the same loading and error
 * handling.
 */
public class FireSafetyResultPresenter extends BasePresenter<IFireSafetyResultView, FireSafetyResultActivity> {
    public FireSafetyResultPresenter(IFireSafetyResultView view, FireSafetyResultActivity activity) {
        super(view, activity);
    }

    /**
     * 上传相关图片
     */
    public void uploadImg(List<String> imgPaths) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // The reply holds one UploadFileBean per file, each with a success flag and a
                // key/value pair.
                List<UploadFileBean> resultBean = gson.fromJson(o.toString(), new TypeToken<List<UploadFileBean>>() {
                }.getType());
                List<String> successImgList = new ArrayList<>();
                List<String> failImgList = new ArrayList<>();
                for (UploadFileBean uploadFileBean : resultBean) {
                    if (uploadFileBean.isSuccess()) {
                        // For a successful file the pair's value is kept; that is the value later
                        // passed to the view.
                        successImgList.add(uploadFileBean.getDatas().getValue());
                    } else {
                        // For a failed file the pair's key is collected instead; the list is only
                        // used to decide whether any file failed.
                        failImgList.add(uploadFileBean.getDatas().getKey());
                    }
                }
                // Any failure discards the whole batch: with three files of which one fails, the
                // view gets a toast and none of the two successful values.
                if (failImgList.size() > 0) {
                    getView().showToast("部分图片上传失败，请重试");
                } else {
                    getView().uploadImgSuccess(successImgList);
                }
            }
        };
        // The command turns the local paths into the upload payload that getUploadImg returns.
        UploadImgs_PostCmd uploadImgsPostCmd = new UploadImgs_PostCmd(imgPaths);
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).uploadFireSafetyFiles(uploadImgsPostCmd.getUploadImg())
                , getActivity()
                , ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * 上传相关图片
     */
    public void uploadEndImg(List<String> imgPaths) {
        // Same flow as uploadImg, but successful values go to uploadEndImgSuccess, so the two
        // photo sets reach separate view callbacks.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                List<UploadFileBean> resultBean = gson.fromJson(o.toString(), new TypeToken<List<UploadFileBean>>() {
                }.getType());
                List<String> successImgList = new ArrayList<>();
                List<String> failImgList = new ArrayList<>();
                for (UploadFileBean uploadFileBean : resultBean) {
                    if (uploadFileBean.isSuccess()) {
                        successImgList.add(uploadFileBean.getDatas().getValue());
                    } else {
                        failImgList.add(uploadFileBean.getDatas().getKey());
                    }
                }
                // Same all-or-nothing rule as uploadImg: one failed file means no values reach
                // uploadEndImgSuccess.
                if (failImgList.size() > 0) {
                    getView().showToast("部分图片上传失败，请重试");
                } else {
                    getView().uploadEndImgSuccess(successImgList);
                }
            }
        };
        UploadImgs_PostCmd uploadImgsPostCmd = new UploadImgs_PostCmd(imgPaths);
        // Uses the same upload endpoint as uploadImg; nothing in the request tells the two photo
        // sets apart.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).uploadFireSafetyFiles(uploadImgsPostCmd.getUploadImg())
                , getActivity()
                , ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * 提交任务子项的信息
     */
    public void commitTaskItem(EditFireSafetyTaskItemBean editFireSafetyTaskItemBean) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // The response body is ignored; the view is told only that the commit succeeded.
                getView().commitFireSafetyTaskItemSuccess();
            }
        };
        // The edit bean is wrapped in the commit command, which builds the body posted to
        // editFireSafetyTaskItem.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).editFireSafetyTaskItem(new CommitFireSafetyTaskItem_PostCmd(editFireSafetyTaskItemBean).getRequestBody())
                , getActivity()
                , ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

}
