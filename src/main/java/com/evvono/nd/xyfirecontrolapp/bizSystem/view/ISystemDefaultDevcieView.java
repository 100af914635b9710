/*
 * Callback contract for a subsystem's default device screen. It reports real-time device data and
 * the outcomes of a password-guarded value write.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.view;

import com.evvono.nd.xyfirecontrolapp.base.IBaseView;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceMiddleBean;

import java.util.List;

public interface ISystemDefaultDevcieView extends IBaseView {

//    消防子系统实时数据
    void getSystemDeviceListSuccess(List<DeviceMiddleBean> deviceBeans);
    /**
     * Failure counterpart of the device list request, carrying a message.
     */
    void getSystemDeviceListFail(String msg);
//    写入数据成功
    void writeLableValueSuccess();
//    校验密码成功
    void checkControlPswSuccess();
    /**
     * Takes no arguments. It is an outcome separate from checkControlPswSuccess.
     */
    void controlPswOverdue();

}
