/*
 * Callbacks for the create-task screen: one confirms the task was created, the other delivers the
 * project list.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.view;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

import java.util.List;

public interface ICreateInspectTaskView extends IBaseView {
    void createInspectTaskSuccess();

    void getAllProjectListSuccess(List<BaseMapBean> data);
}
