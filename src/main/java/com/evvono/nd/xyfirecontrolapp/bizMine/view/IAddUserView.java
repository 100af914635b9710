/*
 * View contract for the add-user screen, with one success callback.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

// 添加用户
public interface IAddUserView extends IBaseView {
    void addUserSuccess();
}
