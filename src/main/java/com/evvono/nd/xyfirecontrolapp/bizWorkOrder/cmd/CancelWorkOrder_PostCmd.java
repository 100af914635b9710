/*
 * Builds the POST parameters for cancelling a work order. The bean given to the constructor goes
 * through a Gson JSON round trip and becomes a HashMap with one entry per serialized field.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderCancelBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 工单终止
 */
public class CancelWorkOrder_PostCmd extends BaseCmd {

    WorkOrderCancelBean sendBean;

    public CancelWorkOrder_PostCmd(WorkOrderCancelBean sendBean) {
        this.sendBean = sendBean;
    }

    @Override
    public Map getRequestMap() {

        // This local map shadows the inherited map field, so that field stays untouched for this
        // command.
        Map map = gson.fromJson(gson.toJson(sendBean), HashMap.class);

        return map;
    }
}
