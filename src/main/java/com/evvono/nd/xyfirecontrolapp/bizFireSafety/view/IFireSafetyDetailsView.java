/*
 * Screen contract for a single fire-safety task. The details load hands back a
 * FireSafetyDetailsBean, or the order id on failure, and separate callbacks report that the task
 * was started, that an item was committed, and that the task was finished.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.resultBean.FireSafetyDetailsBean;

public interface IFireSafetyDetailsView extends IBaseView {
    void getFireSafetyDetailsSuccess(FireSafetyDetailsBean result);

    void getFireSafetyDetailsFail(String orderId);

    void startFireSafetyTaskSuccess();

    void commitFireSafetyTaskItemSuccess();

    void finishFireSafetyTaskSuccess();
}
