/*
 * Callbacks a create-work-order screen implements. Lookup lists arrive as BaseMapBean items,
 * uploaded images as URL strings, and a successful creation delivers the new work order's id.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.view;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.base.IBaseView;

import java.util.List;

public interface ICreateWorkOrderView extends IBaseView {
    void getProjectSystemListSuccess(List<BaseMapBean> data);

    void getProjectSiteSystemListSuccess(List<BaseMapBean> data);

    void getAllProjectListSuccess(List<BaseMapBean> data);

    void getEquipListSuccess(List<BaseMapBean> data);

    void getProjectMaintenanceCompanyListSuccess(List<BaseMapBean> data);

    void uploadImgSuccess(List<String> urls);

    void creatWorkOrderSuccess(String workId);
}
