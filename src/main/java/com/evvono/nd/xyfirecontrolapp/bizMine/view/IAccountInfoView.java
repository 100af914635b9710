/*
 * The account info presenter calls this when its request succeeds.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

// 个人账号信息
public interface IAccountInfoView extends IBaseView {
    void cancellationAccountSuccess();
}
