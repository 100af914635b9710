/*
 * Serves the equipment registration screen with the same request pattern as
 * QrCodeRegisterPresenter. Each method builds a command body, binds the call to the activity until
 * ActivityEvent.DESTROY, and reports to IRegisterEquipView, with errors shown as toasts. Unlike
 * that presenter, it passes the system and class lists to the view exactly as parsed, with no
 * "all" entry and even when empty. Its getEquipClassList always asks the server. registerEquip and
 * reRegisterEquip send the same RegisterEquip_PostCmd body to different endpoints and report
 * success through the same view method.
 */
package com.evvono.nd.xyfirecontrolapp.qrcode.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.GetEquipClassList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd.GetSystemList_PostCmd;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;
import com.evvono.nd.xyfirecontrolapp.qrcode.RegisterEquipActivity;
import com.evvono.nd.xyfirecontrolapp.qrcode.cmd.RegisterEquip_PostCmd;
import com.evvono.nd.xyfirecontrolapp.qrcode.requestBean.RegisterEquipBean;
import com.evvono.nd.xyfirecontrolapp.qrcode.view.IRegisterEquipView;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 设备注册Presenter
 */
public class RegisterEquipPresenter extends BasePresenter<IRegisterEquipView, RegisterEquipActivity> {

    public RegisterEquipPresenter(IRegisterEquipView iBaseView, RegisterEquipActivity baseActivity) {
        super(iBaseView, baseActivity);
    }

    /**
     * 获取工程所有系统分类列表
     * @param projectNo
     */
    public void getProjectSystemList(String projectNo){

        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            /**
             * 错误回调
             * @param e
             */
            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            /**
             * 请求成功
             * @param o
             */
            @Override
            protected void onSuccess(Object o) {

                // There is no "all" entry and no empty check, so an empty result still reaches the
                // view as an empty list.
                List<BaseMapBean> filteredSegmentIds = gson.fromJson(o.toString(), new TypeToken<List<BaseMapBean>>(){}.getType());

                getView().getProjectSystemListSuccess(filteredSegmentIds);
            }
        };


        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                        .getAllSystemList(new GetSystemList_PostCmd(projectNo).getRequestBody()), (LifecycleProvider) getActivity(),
                        ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 获取设备分类列表
     * @param systemProject
     */
    public void getEquipClassList(String systemProject) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            /**
             * 错误回调
             * @param e
             */
            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            /**
             * 请求成功
             * @param o
             */
            @Override
            protected void onSuccess(Object o) {
                List<BaseMapBean> fileterdEquipList = gson.fromJson(o.toString(), new TypeToken<List<BaseMapBean>>(){}.getType());
                getView().getEquipListSuccess(fileterdEquipList);
            }
        };

        // There is no shortcut for an empty systemProject here; every value, the empty one
        // included, goes to the server.
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                        .getSystemEquipClassList(new GetEquipClassList_PostCmd(systemProject).getRequestBody()), (LifecycleProvider) getActivity(),
                        ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 注册设备
     * @param registerEquipBean
     */
    public void registerEquip(RegisterEquipBean registerEquipBean) {

        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                // Loading is shown as soon as the request starts, before any result arrives.
                getView().showLoading();
            }

            /**
             * 错误回调
             * @param e
             */
            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            /**
             * 请求成功
             * @param o
             */
            @Override
            protected void onSuccess(Object o) {
                // The response is not read; any successful reply counts as a completed
                // registration.
                getView().registerEquipSuccess();
            }
        };

        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .registerEquip(new RegisterEquip_PostCmd(registerEquipBean).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * 重新注册设备
     * @param registerEquipBean
     */
    public void reRegisterEquip(RegisterEquipBean registerEquipBean) {

        // Differs from registerEquip only in calling reRegisterEquip on the API. Body, loading and
        // callbacks are the same, so the view cannot tell which of the two succeeded.
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            /**
             * 错误回调
             * @param e
             */
            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            /**
             * 请求成功
             * @param o
             */
            @Override
            protected void onSuccess(Object o) {
                getView().registerEquipSuccess();
            }
        };

        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity())
                .reRegisterEquip(new RegisterEquip_PostCmd(registerEquipBean).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }
}
