/*
 * Callback contract for the QR-code registration screen. A presenter reports each finished request
 * through one of these methods, passing parsed project info, option lists for the pickers,
 * registration states or equipment records.
 */
package com.evvono.nd.xyfirecontrolapp.qrcode.view;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean.ProjectInfoBean;
import com.evvono.nd.xyfirecontrolapp.qrcode.resultBean.RegEquipBean;

import java.util.List;

public interface IQrCodeRegisterView extends IBaseView {
    void getProjectInfoSuccess(ProjectInfoBean result);

    void getProjectInfoFail(String message);

    void getProjectSystemListSuccess(List<BaseMapBean> ids);

    void getEquipListSuccess(List<BaseMapBean> ids);

    void getRegEquipListSuccess(List<RegEquipBean> list);

    void registerSuccess();

    /**
     * Receives the list position of the deleted row rather than the record, so the view can drop
     * that entry directly.
     */
    void delEquipSuccess(int adapterPosition);

    void getEquipRegStateSuccess(List<BaseMapBean> regState);

}
