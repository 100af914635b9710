/*
 * Loading details and confirming a re-reform each have a success callback and a failure callback
 * that carries a message; starting, urging, result audit and deletion report only success here.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformDetailsBean;

/**
 * Callbacks for the reform details screen.
 */
public interface IReformDetailsView extends IBaseView {
    void getReformDetailsSuccess(ReformDetailsBean bean);

    void getReformDetailsFail(String msg);

    void startReformSuccess();

    void urgingSuccess();

    void resultAuditSuccess();

    void delReformSuccess();

    void confirmReReformSuccess();

    void confirmReReformFail(String msg);
}
