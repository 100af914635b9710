/*
 * Callbacks for a map screen. They deliver one project location bean with start and end
 * coordinates, and a list of executor positions whose beans expose numeric latitude and longitude.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderExecutorLocationBean;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderProjectLocatBean;

import java.util.List;

public interface IWorkOrderMapView extends IBaseView {

    void getProjectLocationSuccess(WorkOrderProjectLocatBean data);

    void getWorkOrderExecutorLocationSuccess(List<WorkOrderExecutorLocationBean> data);

}
