/*
 * Turns a GetProjectEventBean into request parameters by writing it to JSON with Gson and parsing
 * that JSON back into a HashMap keyed by the serialised field names.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizPrj.requestBean.GetProjectEventBean;

import java.util.HashMap;
import java.util.Map;

public class GetProjectEvent_GetCmd extends BaseCmd {
    GetProjectEventBean bean;
    public GetProjectEvent_GetCmd(GetProjectEventBean bean){
        this.bean=bean;
    }
    @Override
    public Map getRequestMap() {
        Map map= gson.fromJson(gson.toJson(bean),HashMap.class);
        return map;
    }
}
