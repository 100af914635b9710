/*
 * Turns the list query held in a GetWorkOrderBean into the POST parameter map. Gson serializes the
 * bean to JSON and reads it back as a HashMap, so every serialized field becomes one top-level
 * parameter.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.GetWorkOrderBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 工单列表
 */
public class GetWorkOrderList_PostCmd extends BaseCmd {

    GetWorkOrderBean getWorkOrderBean;

    public GetWorkOrderList_PostCmd(GetWorkOrderBean getWorkOrderBean) {
        this.getWorkOrderBean = getWorkOrderBean;
    }

    @Override
    public Map getRequestMap() {

        Map map = gson.fromJson(gson.toJson(getWorkOrderBean), HashMap.class);

        return map;
    }
}
