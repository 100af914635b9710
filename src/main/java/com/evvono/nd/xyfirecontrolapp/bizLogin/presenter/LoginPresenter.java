/*
 * Performs account login with two chained requests and keeps the session only when the user is
 * linked to at least one project. login posts the LoginBean, saves the returned token at once, and
 * then calls getAllProjectList. That call reads the project list and either stores the full user
 * record and reports loginSuccess, or resets the token to an empty string and reports
 * loginUserNotLinkProject. Both requests are bound to the activity's DESTROY event, and errors
 * from either are shown as toasts.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin.presenter;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizLogin.LoginActivity;
import com.evvono.nd.xyfirecontrolapp.bizLogin.cmd.Login_PostCmd;
import com.evvono.nd.xyfirecontrolapp.bizLogin.requestBean.LoginBean;
import com.evvono.nd.xyfirecontrolapp.bizLogin.resultBean.LoginUserBean;
import com.evvono.nd.xyfirecontrolapp.bizLogin.view.ILoginView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.exception.ApiException;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObservable;
import com.evvono.nd.xyfirecontrolapp.network.observer.HttpRxObserver;
import com.evvono.nd.xyfirecontrolapp.util.NDPermission;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class LoginPresenter extends BasePresenter<ILoginView, com.evvono.nd.xyfirecontrolapp.bizLogin.LoginActivity> {

    public LoginPresenter(ILoginView iView, LoginActivity activity) {
        super(iView, activity);
    }

    public void login(LoginBean bean) {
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
                // The toString output of the payload is parsed by gson into a LoginUserBean.
                LoginUserBean b = gson.fromJson(tObject.toString(), LoginUserBean.class);
                // The token is stored before the project request is made, and it stays stored if
                // that request fails, because only the empty-list branch clears it.
                preferences.save(PreferencesService.TOKEN, b.getToken());
                getAllProjectList(bean, b);
            }
        };
        //创建一个HttpRxObservable对象，Login_PostCmd是个请求封装类，可自行添加参数封装
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).login(new Login_PostCmd(bean).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * Takes both the entered credentials and the parsed user so the success branch can save them
     * together. onStart is left empty, so no second loading state is shown.
     */
    private void getAllProjectList(LoginBean bean, LoginUserBean loginUserBean) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {

            }

            @Override
            protected void onError(ApiException e) {
                getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object tObject) {
                List<BaseMapBean> list = gson.fromJson(tObject.toString(), new TypeToken<List<BaseMapBean>>() {
                }.getType());
                // At least one project is needed: a list of two entries saves the session, while
                // an empty list ends the login.
                if (list.size() > 0) {
                    preferences.save(PreferencesService.TOKEN, loginUserBean.getToken());
                    preferences.save(PreferencesService.LOGINUSERID, loginUserBean.getId());
                    preferences.save(PreferencesService.LOGINUSER, gson.toJson(loginUserBean));
                    // The credentials are stored as JSON only on this path, and SplashPresenter's
                    // token login never writes this key.
                    preferences.save(PreferencesService.LOGINACCOUNTINFO, gson.toJson(bean));//这个信息只有用户输入账号密码登陆才会保存
                    preferences.save(PreferencesService.LOGINUSERTYPE, NDPermission.LoginUserType(loginUserBean.getUserIdentityType()));//登陆个用户的类型
                    preferences.save(PreferencesService.LOGINUSERTYPEID, loginUserBean.getUserIdentityType());//登陆个用户的类型的ID
                    preferences.saveLoginIsGetPush(loginUserBean.isGetPush());
                    // The push id is handed to the view here rather than saved, unlike in the
                    // token login.
                    getView().loginSuccess(loginUserBean.getPushSnowId());
                } else {
                    preferences.save(PreferencesService.TOKEN, "");
                    getView().loginUserNotLinkProject();
                }
            }
        };
        //获取用户关联的全部项目
        HttpRxObservable.getObservable(NDApiUitls.getApi(getActivity()).getAllProjectList(false),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }


    public void getVerification() {


    }
}
