/*
 * Integer codes for the kind of alarm value change; DeviceLabelInfo's getTagStatus branches on
 * NORMAL, STATE and OUT_LINE and treats every other code as alarm.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

/**
 *   说明: 报警值类型
 *
 */
public class AlarmValType {

    public static final int NORMAL = 0;
    public static final int DIGITAL = 1;//数值变化
    public static final int LIMIT_HITGHT = 2;//上限报警
    public static final int LIMIT_LOWER = 3;//下限报警
    public static final int STATE = 4;//状态变化 4~9状态都归为 4
    public static final int OUT_LINE = 10;
}
