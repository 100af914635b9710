/*
 * Callback contract that delivers a project's system list, or a failure message.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.ProjectSystemBean;

public interface ISystemListView extends IBaseView {

    void getProjectSystemListSuccess(ProjectSystemBean systemBean);
    /**
     * Failure counterpart of getProjectSystemListSuccess.
     */
    void getProjectSystemListFail(String msg);
}
