/*
 * Startup callbacks: a version check either succeeds with an AppVersionBean or fails, and a token
 * login either succeeds or fails, each through its own method.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizLogin.resultBean.AppVersionBean;

public interface ISplashView extends IBaseView {
    void checkAppVersionSuccess(AppVersionBean appVersionBean);
    void checkAppVersionFail();
    void loginByTokenSuccess();
    void loginByTokenFaild();
}
