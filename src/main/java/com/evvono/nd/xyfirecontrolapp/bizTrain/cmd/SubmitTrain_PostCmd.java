/*
 * Builds the request parameters for submitting a new drill; getRequestMap turns the CreatTrainBean
 * into JSON with the inherited gson and reads it back as a HashMap keyed by field name.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizTrain.requestBean.CreatTrainBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交新的演练发起请求
 */
public class SubmitTrain_PostCmd extends BaseCmd {

    CreatTrainBean creatTrainBean;

    public SubmitTrain_PostCmd(CreatTrainBean creatTrainBean) {
        this.creatTrainBean = creatTrainBean;
    }

    @Override
    public Map getRequestMap() {
        // Each field that appears in the JSON becomes one map entry.
        return gson.fromJson(gson.toJson(creatTrainBean), HashMap.class);
    }
}
