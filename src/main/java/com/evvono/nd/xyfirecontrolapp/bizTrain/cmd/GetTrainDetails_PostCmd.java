/*
 * Builds the request parameters for fetching one drill's details by putting the given id under the
 * key "id" in the inherited map.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

/**
 * 获取演练详情请求
 */

public class GetTrainDetails_PostCmd extends BaseCmd {

    String id;

    public GetTrainDetails_PostCmd(String id) {
        this.id = id;
    }

    @Override
    public Map getRequestMap() {
        map.put("id", id);
        return map;
    }
}
