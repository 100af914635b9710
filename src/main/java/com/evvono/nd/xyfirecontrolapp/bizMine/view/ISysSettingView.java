/*
 * Receives push switch results: the requested state on success, or the error message and the
 * inverse state on failure.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

// 系统设置
public interface ISysSettingView extends IBaseView {
    void changeMsgSwitchSuccess(boolean isChecked);

    void changeMsgSwitchFail(String msg, boolean isChecked);
}
