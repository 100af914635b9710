/*
 * Builds the request parameters for finishing a drill from a FinishTrainBean; getRequestMap turns
 * the bean into JSON with the inherited gson and reads it back as a HashMap keyed by field name.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizTrain.requestBean.FinishTrainBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 完成演练
 */
public class FinishTrain_PostCmd extends BaseCmd {

    FinishTrainBean finishTrainBean;

    public FinishTrain_PostCmd(FinishTrainBean finishTrainBean) {
        this.finishTrainBean = finishTrainBean;
    }

    @Override
    public Map getRequestMap() {
        // Each field that appears in the JSON becomes one map entry.
        return gson.fromJson(gson.toJson(finishTrainBean), HashMap.class);
    }
}
