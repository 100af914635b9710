/*
 * Builds the parameter map for the entry step of a work order from a WorkOrderEntryBean. A Gson
 * JSON round trip flattens the bean's serialized fields into a HashMap that is returned as is.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderEntryBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 已接入
 */
public class EntryWorkOrder_PostCmd extends BaseCmd {

    WorkOrderEntryBean sendBean;

    public EntryWorkOrder_PostCmd(WorkOrderEntryBean sendBean) {
        this.sendBean = sendBean;
    }

    @Override
    public Map getRequestMap() {

        Map map = gson.fromJson(gson.toJson(sendBean), HashMap.class);

        return map;
    }
}
