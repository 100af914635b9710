package com.evvono.nd.xyfirecontrolapp.bizFireSafety.enumUtil;

/**
 * 消防安全 - 列表筛选时的状态
 */
public class FireSafetySearchState{

    //未开始
    public static final String WAITSTART = "0";

    //已完成
    public static final String FINISH = "20";

}
