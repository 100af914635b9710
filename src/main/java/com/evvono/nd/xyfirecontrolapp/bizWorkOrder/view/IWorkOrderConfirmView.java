/*
 * Callbacks reporting uploaded image URLs and a successful work order operation, which carries no
 * data.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

import java.util.List;

public interface IWorkOrderConfirmView extends IBaseView {
    void uploadImgSuccess(List<String> urls);

    void operationWorkOrderSuccess();
}
