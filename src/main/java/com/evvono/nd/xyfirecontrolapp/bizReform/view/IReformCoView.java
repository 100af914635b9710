/*
 * Adds only one callback to IBaseView, for a successful co-organizer confirmation.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

/**
 * Callbacks for the co-organizer confirm screen.
 */
public interface IReformCoView extends IBaseView {
    void coOrganzierConfirmSuccess();
}
