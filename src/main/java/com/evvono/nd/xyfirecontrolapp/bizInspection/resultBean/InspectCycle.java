/*
 * Integer codes for inspection cycles. ALL is 0, and each specific cycle is a distinct multiple of
 * ten from 10 to 80, so code that compares cycle values must use these exact numbers.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean;

public class InspectCycle {

    public static final int TEMPORARY = 10;     //临时检查
    public static final int ALL = 0;     //全部
    public static final int DAY = 20;            //日
    public static final int WEEK = 30;           //周
    public static final int MONTH = 40;          //月
    public static final int QUARTER = 50;        //季度
    public static final int HALFYEAR = 60;       //半年
    public static final int YEAR = 70;           //年
    public static final int TEOYEAR = 80;        //两年


}
