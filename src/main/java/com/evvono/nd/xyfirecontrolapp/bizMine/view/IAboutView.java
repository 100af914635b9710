/*
 * The about presenter calls this to deliver parsed version info after a successful request.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizLogin.resultBean.AppVersionBean;

// 关于页面
public interface IAboutView extends IBaseView {
    void checkAppVersionSuccess(AppVersionBean appBean);
}
