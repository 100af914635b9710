/*
 * Adds two callbacks to IBaseView: the linked inspection unit list as key-value BaseMapBean items,
 * and a successful reform confirmation.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.view;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

import java.util.List;

/**
 * Callbacks for the reform confirm screen.
 */
public interface IReformConfirmView extends IBaseView {
    void getLinkInspectUnitListSuccess(List<BaseMapBean> data);

    void confirmReformSuccess();
}
