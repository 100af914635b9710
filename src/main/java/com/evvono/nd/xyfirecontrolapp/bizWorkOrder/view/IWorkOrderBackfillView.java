/*
 * Callbacks that report uploaded image URLs and a completed work order; the completion callback
 * carries no data.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

import java.util.List;

public interface IWorkOrderBackfillView extends IBaseView {
    void uploadImgSuccess(List<String> urls);

    void finishWorkOrderSuccess();
}
