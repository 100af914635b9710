/*
 * Narrower callback contract for the equipment registration form: option lists for the system and
 * equipment pickers, then one success signal.
 */
package com.evvono.nd.xyfirecontrolapp.qrcode.view;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

import java.util.List;

public interface IRegisterEquipView extends IBaseView {

    void getProjectSystemListSuccess(List<BaseMapBean> qrCodeTypes);

    void getEquipListSuccess(List<BaseMapBean> qrCodeTypes);

    void registerEquipSuccess();
}
