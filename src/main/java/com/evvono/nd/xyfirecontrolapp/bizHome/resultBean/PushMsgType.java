/*
 * Integer codes for push message types, matched against PushMsgBean.pushDataType; SYSTEM (90)
 * turns on the businessId splitting there.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.resultBean;

public class PushMsgType {
    public static final int WORKORDER= 10;//工单
    public static final int IOTWORKORDER= 11;//IOT工单
    public static final int REFORM= 30;//隐患
    public static final int FIRESAFETY= 20;//防火
    public static final int MAINTENANCEINSPECT= 40;//维保
    public static final int OWNERINSPECT= 50;//巡查
    public static final int SYSTEM=90;//系统
}
