/*
 * Callbacks that deliver three lookup lists of BaseMapBean entries to the add-task-item screen:
 * task items, project systems and equipment.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.view;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

import java.util.List;

public interface IAddInspectTaskItemView extends IBaseView {

    void getTaskItemListSuccess(List<BaseMapBean> data);

    void getProjectSystemListSuccess(List<BaseMapBean> data);

    void getEquipListSuccess(List<BaseMapBean> data);
}
