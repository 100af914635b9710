/*
 * Callback contract for a multi-device subsystem screen. It delivers an initial device list, a
 * failure message, and later updated device lists.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceMiddleBean;

import java.util.List;

public interface ISystemMultiDevcieView extends IBaseView {

   //消防子系统实时数据
    void getSystemDeviceListSuccess(List<DeviceMiddleBean> deviceBeans);
    //消防子系统实时数据失败
    void getSystemDeviceListFail(String msg);

    /**
     * Separate from getSystemDeviceListSuccess, so an implementer can handle a refreshed list
     * differently from the first load.
     */
    void updateChangeTagList(List<DeviceMiddleBean> deviceBeans);
}
