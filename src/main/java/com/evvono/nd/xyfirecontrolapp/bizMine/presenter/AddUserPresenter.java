/*
 * Holds the view and activity for the add-user screen by passing both to BasePresenter.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine.presenter;

import com.evvono.nd.xyfirecontrolapp.base.BasePresenter;
import com.evvono.nd.xyfirecontrolapp.bizMine.AddUserActivity;
import com.evvono.nd.xyfirecontrolapp.bizMine.view.IAddUserView;

// 添加用户
public class AddUserPresenter extends BasePresenter<IAddUserView, AddUserActivity> {
    public AddUserPresenter(IAddUserView view, AddUserActivity activity) {
        super(view, activity);
    }
    // 提交添加用户接口
    public void commitNewUser(){

    }
}
