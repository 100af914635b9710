/*
 * Callbacks delivering the push organizations as BaseMapBean items, plus a success signal for the
 * operation that carries no data.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

import java.util.List;

public interface IWorkOrderMoveView extends IBaseView {
    void getAllPushOrgListSuccess(List<BaseMapBean> data);

    void operationWorkOrderSuccess();
}
