/*
 * Backs the splash screen with two independent requests. loginByToken checks the stored token
 * again and, on success, refreshes every saved login field, while getAppVersion fetches version
 * data for the view. Each builds a HttpRxObserver that reports only through ISplashView callbacks,
 * with no toast or loading state, and binds the request to the activity's DESTROY event. Results
 * are parsed from the payload's toString output with the inherited gson.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizLogin.SplashActivity;
import com.evvono.nd.xyfirecontrolapp.bizLogin.cmd.LoginByToekn_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizLogin.resultBean.AppVersionBean;
import com.evvono.nd.xyfirecontrolapp.bizLogin.resultBean.LoginUserBean;
import com.evvono.nd.xyfirecontrolapp.bizLogin.view.ISplashView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;
import com.evvono.nd.xyfirecontrolapp.util.NDPermission;

import io.reactivex.disposables.Disposable;

public class SplashPresenter extends BasePresenter<ISplashView, SplashActivity> {
    public SplashPresenter(ISplashView iView, SplashActivity activity) {
        super(iView, activity);
    }

    /**
     * 使用Token 登陆
     */
    public void loginByToken() {
        // onStart is empty, so the view is never asked to show loading while the token is checked.
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {

            }

            @Override
            protected void onError(ApiException e) {
                // Any ApiException goes to loginByTokenFaild without its message, and the stored
                // preferences are left as they were.
                getView().loginByTokenFaild();
            }

            @Override
            protected void onSuccess(Object tObject) {
                LoginUserBean b = gson.fromJson(tObject.toString(), LoginUserBean.class);
                // The returned token replaces the stored one, followed by the same user fields
                // LoginPresenter saves, but no project list is checked on this path.
                preferences.save(PreferencesService.TOKEN, b.getToken());
                preferences.save(PreferencesService.LOGINUSERID, b.getId());
                preferences.save(PreferencesService.LOGINUSER, gson.toJson(b));
                preferences.save(PreferencesService.LOGINUSERTYPE, NDPermission.LoginUserType(b.getUserIdentityType()));//登录用户的身份类型
                preferences.save(PreferencesService.LOGINUSERTYPEID, b.getUserIdentityType());//登录用户的身份类型的ID
                // Unlike account login, this path saves the push id, and it does not write
                // LOGINACCOUNTINFO.
                preferences.save(PreferencesService.LOGINUSERPUSHID,b.getPushSnowId());
                preferences.saveLoginIsGetPush(b.isGetPush());
                getView().loginByTokenSuccess();
            }
        };
        //创建一个HttpRxObservable对象，LoginByToekn_PostCmd是个请求封装类，可自行添加参数封装
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).verificationToken(
                new LoginByToekn_PostCmd(preferences.getToken()).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }


    /**
     * 获取 App 版本号
     */
    public void getAppVersion() {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {

            }

            @Override
            protected void onError(ApiException e) {
                // Version failures are reported without the exception message.
                getView().checkAppVersionFail();
            }

            @Override
            protected void onSuccess(Object tObject) {
                //获取版本号成功
                AppVersionBean b = gson.fromJson(tObject.toString(), AppVersionBean.class);
                // The parsed AppVersionBean is passed on whole, and no version comparison happens
                // in this presenter.
                getView().checkAppVersionSuccess(b);
            }
        };
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getAppVersion(1),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }
}
