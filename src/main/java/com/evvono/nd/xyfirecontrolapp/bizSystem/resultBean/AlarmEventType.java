/*
 * Integer codes for the kind of alarm event: 0 is normal, 1 to 6 are control, run, alarm, fault,
 * recovery and communication events, and 10 is other.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

/**
 *   说明: 报警事件类型
 *
 */
public class AlarmEventType {

    public static final int NORMAL = 0;
    public static final int CONTROL = 1;//控制事件
    public static final int RUN = 2;//运行事件
    public static final int ALARM = 3;//报警事件
    public static final int FAULT = 4;//故障事件
    public static final int RECOVERY = 5;//恢复事件
    public static final int COMMUNICATION = 6;//通信事件
    public static final int OTHER = 10;
}
