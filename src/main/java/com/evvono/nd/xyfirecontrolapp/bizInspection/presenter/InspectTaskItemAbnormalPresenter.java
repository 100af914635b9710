/*
 * Backs the form for reporting an abnormal inspection item: it uploads photos, deletes a photo
 * already stored on the server, and submits the filled-in result. Uploads return one
 * UploadFileBean per file, and uploadImg splits these into successes and failures before deciding
 * what the view gets. The deletion echoes the deleted url back so the view can drop that entry,
 * while the commit only signals completion. Each method builds its request through NDApiUitls,
 * binds it to the activity's DESTROY event via HttpRxObservable, and reports errors as toasts.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectTaskItemAbnormalActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.cmd.CommitInspectTaskItemResult_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.cmd.DelInspectTaskFile_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.CommitInspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.view.IInspectTaskItemAbnormalView;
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
 * 巡检任务项异常信息填报
 * */
public class InspectTaskItemAbnormalPresenter extends BasePresenter<IInspectTaskItemAbnormalView, InspectTaskItemAbnormalActivity> {
    public InspectTaskItemAbnormalPresenter(IInspectTaskItemAbnormalView iView, InspectTaskItemAbnormalActivity context) {
        super(iView, context);
    }

    /**
     * 上传图片
     * */
    public void uploadImg(List<String> list){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                List<UploadFileBean> listBean = gson.fromJson(response.toString(), new TypeToken<List<UploadFileBean>>(){}.getType());

                List<String> successImgs = new ArrayList<>();
                List<String> failImgs = new ArrayList<>();
                // Each result carries a key/value pair in getDatas. For a success the value is
                // collected; for a failure only the key is collected.
                for (UploadFileBean uploadFileBean : listBean){
                    if (uploadFileBean.isSuccess()){
                        successImgs.add(uploadFileBean.getDatas().getValue());
                    }else {
                        failImgs.add(uploadFileBean.getDatas().getKey());
                    }
                }
                // The view gets all or nothing. A single failure shows only a toast and
                // uploadImgSuccess is not called, so the values of the images that did upload are
                // not passed on. Three images with one failure give a toast, three successes give
                // a list of three values, and an empty reply gives an empty success list.
                if(failImgs.size() > 0){
                    getView().showToast("部分图片上传失败，请重试");
                }else {
                    getView().uploadImgSuccess(successImgs);
                }

            }
        };

        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .uploadFiles(new UploadImgs_PostCmd(list).getUploadImg()),
                getActivity(),
                ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 删除服务器端图片
     * */
    public void delBeforeImg(String url){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                // The url captured from the call is returned unchanged, so the view can match it
                // to the image it asked to delete.
                getView().delBeforImgSuccess(url);
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).deleteFiles(new DelInspectTaskFile_PostCmd(url).getRequestBody()),getActivity(),ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 填报巡检项任务结果
     * */
    public void commitTaskItemResult(CommitInspectTaskItemBean postData){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                getView().commitTaskItemResultSuccess();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .commitInspectTaskItem(new CommitInspectTaskItemResult_PostCmd(postData).getRequestBody()),
                getActivity(),ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
