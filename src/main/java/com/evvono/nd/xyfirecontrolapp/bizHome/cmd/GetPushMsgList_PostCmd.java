/*
 * Wraps a GetPushMsgBean as a post command and hands its fields out as a request parameter map.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizHome.requestBean.GetPushMsgBean;

import java.util.HashMap;
import java.util.Map;

public class GetPushMsgList_PostCmd extends BaseCmd {

    GetPushMsgBean getPushMsgBean;

    public GetPushMsgList_PostCmd(GetPushMsgBean getPushMsgBean) {
        this.getPushMsgBean = getPushMsgBean;
    }

    @Override
    public Map getRequestMap() {
        // Serializing and parsing back with the inherited gson gives a map keyed by the bean's
        // JSON field names, with each value as the JSON parse produced it.
        String json = gson.toJson(getPushMsgBean);
        return gson.fromJson(json, HashMap.class);
    }
}
