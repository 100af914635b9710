/*
 * Turns a push-message query bean into the request parameter map. It serialises the bean to JSON
 * and reads that JSON back as a HashMap, so the bean's field names become the map keys.
 */
package com.evvono.nd.xyfirecontrolapp.bizMsgCenter.cmd;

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
        Map ret= gson.fromJson(gson.toJson(getPushMsgBean), HashMap.class);
        return ret;
    }
}
