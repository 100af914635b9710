/*
 * Converts the WorkOrderBackBean for sending a work order back into the POST map. Gson serializes
 * the bean and parses it into a HashMap keyed by its serialized field names.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderBackBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 工单回退
 */
public class SendBackWorkOrder_PostCmd extends BaseCmd {

    WorkOrderBackBean sendBean;

    public SendBackWorkOrder_PostCmd(WorkOrderBackBean sendBean) {
        this.sendBean = sendBean;
    }

    @Override
    public Map getRequestMap() {

        Map map = gson.fromJson(gson.toJson(sendBean), HashMap.class);

        return map;
    }
}
