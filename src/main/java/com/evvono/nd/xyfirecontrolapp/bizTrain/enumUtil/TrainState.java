/*
 * Plain String constants, so state codes are compared with equals, not ==.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain.enumUtil;

//新建培训的状态：1 待开始 2已结束
public class TrainState {
    public static final String WAITSTART = "1";
    public static final String FINISH = "2";
}
