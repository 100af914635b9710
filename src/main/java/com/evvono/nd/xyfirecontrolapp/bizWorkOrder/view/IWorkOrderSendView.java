/*
 * The same two callbacks as the move view: an organization list of BaseMapBean items and a success
 * signal that carries no data.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

import java.util.List;

public interface IWorkOrderSendView extends IBaseView {
    void getAllPushOrgListSuccess(List<BaseMapBean> data);

    void operationWorkOrderSuccess();
}
