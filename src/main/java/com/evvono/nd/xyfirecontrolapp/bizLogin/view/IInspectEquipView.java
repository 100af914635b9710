/*
 * Callbacks for loading inspection equipment: the parsed list on success, a message on failure,
 * and a finished-task signal.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectEquipListBean;

public interface IInspectEquipView extends IBaseView {
    void getInspectEquipSuccess(InspectEquipListBean inspectEquipListBean);
    void getInspectEquipListFial(String msg);
    void finishTaskSuccess();
}
