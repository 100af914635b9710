/*
 * Callbacks for a work order list screen. Projects arrive through a success callback or a separate
 * empty one, status choices as BaseMapBean items, and the list as WorkOrderListItemBean rows or a
 * failure message.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderListItemBean;

import java.util.List;

public interface IWorkOrderListView extends IBaseView {
    void getAllProjectListSuccess(List<BaseMapBean> data);

    void getAllProjectListEmpty();

    void getWorkOrderStatusSuccess(List<BaseMapBean> data);

    void getWorkOrderListSuccess(List<WorkOrderListItemBean> data);

    void getWorkOrderListFail(String msg);
}
