/*
 * Named integer status codes for points, held as static fields; NORMAL is 0 and OutLine is 10, the
 * same codes RealAlarmBean.getMsg treats as normal and offline.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

/**
 * 点位状态统计
 */
public class TagStatus {
    public static int NORMAL = 0; // 正常
    public static int Action = 1; // 开关量报警
    public static int Fault = 2; // 故障
    public static int Shielding = 3; // 限值量低限
    public static int Regulatory = 4; // 状态量报警
    public static int Start = 5;
    public static int Feedback = 6; // 状态反馈
    public static int OutLine = 10; // 离线
    public static int Alarm = 7;
}
