/*
 * Callbacks for a work order details screen, with a success and a failure method for each result.
 * The results are the order details, a device label's info, that label's work order log as history
 * beans, and IoT work order details. operationWorkOrderSuccess has no failure counterpart and
 * carries no data.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceLabelInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.IOTWorkOrderDetailsBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.IOTWorkOrderHistoryBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderDetailsBean;

import java.util.List;

public interface IWorkOrderDetailsView extends IBaseView {
    void operationWorkOrderSuccess();

    void getWorkOrderDetailsSuccess(WorkOrderDetailsBean data);

    void getWorkOrderDetailsFail(String msg);

    void getLabelInfoSuccess(DeviceLabelInfoBean.DeviceLabelInfo data);

    void getLabelInfoFail(String msg);

    void getLabelWorkOrderLogSuccess(List<IOTWorkOrderHistoryBean> data);

    void getLabelWorkOrderLogFail(String msg);

    void getIOTWorkOrderDetailsSuccess(IOTWorkOrderDetailsBean data);
    void getIOTWorkOrderDetailsFail(String msg);
}
