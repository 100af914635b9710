/*
 * Callbacks for a work order list screen. The project list arrives through either a success
 * callback or a separate empty one, and the order list through either success or a failure
 * message.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderListItemBean;

import java.util.List;

public interface IFinishWorkOrderListView extends IBaseView {
    void getAllProjectListSuccess(List<BaseMapBean> data);

    void getAllProjectListEmpty();

    void getWorkOrderListSuccess(List<WorkOrderListItemBean> data);

    void getWorkOrderListFail(String msg);
}
