/*
 * Login callbacks: success passes the token, and the others report a sent code or no linked
 * project.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

public interface ILoginView extends IBaseView {
    void loginSuccess(String token);
    void getVerificationCodeSuccess();
    void loginUserNotLinkProject();
}
