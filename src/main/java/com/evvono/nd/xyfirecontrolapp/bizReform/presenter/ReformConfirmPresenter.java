/*
 * Supports the confirmation screen with two requests: loading the inspection units linked to a
 * rectification, and submitting the confirmation. Each method wraps its input in a command object
 * to build the request body. It subscribes an HttpRxObserver bound to the activity's DESTROY
 * event, and the observer forwards results or error messages to the view.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformConfirmActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.ConfirmReformList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.cmd.GetLinkInspectUnitList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.ConfirmReformBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.view.IReformConfirmView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @description: 确认判定
 */
public class ReformConfirmPresenter extends BasePresenter<IReformConfirmView,ReformConfirmActivity> {

    public ReformConfirmPresenter(IReformConfirmView iReformConfirmView, ReformConfirmActivity activity) {
        super(iReformConfirmView, activity);
    }


    /**
     * 获取关联检查单位
     * @param reformId
     */
    public void getLinkInspectUnitList(String reformId){
        // Loads silently without showing loading, since onStart does nothing; this suits a
        // background fill of the unit list.
        HttpRxObserver httpRxObserver=new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object t) {
                // The reply is parsed with the inherited gson as a list of BaseMapBean and handed
                // over unchanged, so an empty list reaches the view as empty.
                List<BaseMapBean> linkInspectUnitList=gson.fromJson(t.toString(),new TypeToken<List<BaseMapBean>>(){}.getType());
                getView().getLinkInspectUnitListSuccess(linkInspectUnitList);
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getLinkInspectUnitList(new GetLinkInspectUnitList_PostCmd(reformId).getRequestBody()),getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }


    /**
     * 提交确认整改
     * @param confirmReformBean
     */
    public void confirmReform(ConfirmReformBean confirmReformBean){
        // Unlike the unit lookup, this submission shows the loading indicator as soon as the
        // subscription starts.
        HttpRxObserver httpRxObserver=new HttpRxObserver() {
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
                // Success depends only on the request completing without an ApiException; the
                // response content is not read.
                getView().confirmReformSuccess();
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).confirmReform(new ConfirmReformList_PostCmd(confirmReformBean).getRequestBody()),getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }


}
