package com.evvono.nd.xyfirecontrolapp.bizReform.enumUtil;

/**
 * 整改查询状态
 */
public class ReformSearchState {


    //待处理
    public static final String WAITCOMFIRM = "1";


}
