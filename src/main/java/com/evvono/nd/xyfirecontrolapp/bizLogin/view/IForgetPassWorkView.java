/*
 * Callbacks for a sent verification code and a successful password reset.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

public interface IForgetPassWorkView extends IBaseView {
    void getCodeSuccess();
    void resetPassWorkSuccess();
}
