/*
 * Callbacks for the equipment check-item screen: item data on success, a message on failure, and
 * confirmation of a submitted result.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectEquipItemBean;

public interface IInspectEquipCheckItemView extends IBaseView {
    void getEquipCheckItemSuccess(InspectEquipItemBean data);
    void getEquipCheckItemFail(String msg);

    void commitTaskItemResultSuccess();
}
