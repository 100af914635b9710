/*
 * Drives the forgot-password screen through two requests: getCode asks for a verification code for
 * an account and phone, and resetPassword submits that code with the new password. Each method
 * builds a HttpRxObserver whose callbacks report to the IForgetPassWorkView, passes a cmd object's
 * request body to the matching NDApiUitls call, and subscribes. Both requests are tied to the
 * activity's DESTROY event, so the activity must implement LifecycleProvider or the cast throws
 * ClassCastException.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizLogin.ForgetPassWordActivity;
import com.evvono.nd.xyfirecontrolapp.bizLogin.cmd.ResetPassWord_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizLogin.cmd.SendCode_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizLogin.view.IForgetPassWorkView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class FoegetPassWordPresenter extends BasePresenter<IForgetPassWorkView, ForgetPassWordActivity> {
    public FoegetPassWordPresenter(IForgetPassWorkView iView, ForgetPassWordActivity activity) {
        super(iView, activity);
    }

    /**
     * 获取验证码
     */
    public void getCode(String account, String phone) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                // Failures reach the user only as a toast with the ApiException message, and
                // getCodeSuccess is not called.
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object tObject) {
               // The response payload is ignored, and the callback alone tells the view the code
               // was sent.
               getView().getCodeSuccess();
            }
        };
        //创建一个HttpRxObservable对象，SendCode_PostCmd是个请求封装类，可自行添加参数封装
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).sendCode(new SendCode_PostCmd(account,phone).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);

    }

    //重置密码
    public void resetPassword(String account, String phone, String code, String password) {
        // Uses the same observer pattern as getCode, and the password is passed once because
        // ResetPassWord_PostCmd copies it into rePassword.
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object tObject) {
                // As with getCode, the response body is not read before the view is told of
                // success.
                getView().resetPassWorkSuccess();
            }
        };
        //创建一个HttpRxObservable对象，ResetPassWord_PostCmd是个请求封装类，可自行添加参数封装
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).resetPassword(new ResetPassWord_PostCmd(account,phone,code,password).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

}
