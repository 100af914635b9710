/*
 * Task state codes held as strings: "0" for all, then "10" to "40" in steps of ten, matching the
 * integers that getTaskStateColor compares.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean;

public class InspectTaskState {

    public static String ALL = "0";     //全部

    public static String WAITSTART = "10";          //未开始
    public static String DOING = "20";              //进行中
    public static String FINISH = "30";             //已完成
    public static String OVERDUE = "40";            //逾期


}
