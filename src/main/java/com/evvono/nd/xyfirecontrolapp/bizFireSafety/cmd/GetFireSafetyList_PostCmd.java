/*
 * Converts a GetFireSafetyListBean into request parameters with a JSON round trip into a HashMap,
 * so the map's keys are the bean's serialised field names.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.requestBean.GetFireSafetyListBean;

import java.util.HashMap;
import java.util.Map;

public class GetFireSafetyList_PostCmd extends BaseCmd {


    GetFireSafetyListBean bean;

    public GetFireSafetyList_PostCmd(GetFireSafetyListBean bean) {
        this.bean = bean;
    }

    @Override
    public Map getRequestMap() {
        return gson.fromJson(gson.toJson(bean),HashMap.class);
    }
}
