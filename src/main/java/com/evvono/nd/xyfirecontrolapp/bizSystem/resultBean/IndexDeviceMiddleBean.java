/*
 * Wraps one DeviceMiddleBean and exposes it along with its name; getName reads straight through,
 * so a null wrapped bean makes it throw.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

/**
 * 火灾报警页面位置导航中的一级，对应设备树中的一个节点
 */
public class IndexDeviceMiddleBean {
    DeviceMiddleBean deviceMiddleBean;

    public IndexDeviceMiddleBean(DeviceMiddleBean deviceMiddleBean) {
        this.deviceMiddleBean = deviceMiddleBean;
    }

    public DeviceMiddleBean getDeviceMiddleBean() {
        return deviceMiddleBean;
    }

    public String getName() {
        return deviceMiddleBean.getName();
    }
}
