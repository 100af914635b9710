/*
 * Builds the query parameters for fetching the drill list; getRequestMap turns the
 * GetTrainListBean into JSON with the inherited gson and reads it back as a HashMap keyed by field
 * name.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizTrain.requestBean.GetTrainListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取应急演练列表
 */
public class GetTrainList_PostCmd extends BaseCmd {

    GetTrainListBean getTrainListBean;

    public GetTrainList_PostCmd(GetTrainListBean getTrainListBean) {
        this.getTrainListBean = getTrainListBean;
    }

    @Override
    public Map getRequestMap() {
        // Each field that appears in the JSON becomes one map entry.
        return gson.fromJson(gson.toJson(getTrainListBean), HashMap.class);
    }
}
