/*
 * Packs the WorkOrderHoldBean for suspending a work order into the request map. Gson writes the
 * bean to JSON and reads it back as a HashMap of its serialized fields.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderHoldBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 工单挂起
 */
public class HoldWorkOrder_PostCmd extends BaseCmd {

    WorkOrderHoldBean sendBean;

    public HoldWorkOrder_PostCmd(WorkOrderHoldBean sendBean) {
        this.sendBean = sendBean;
    }

    @Override
    public Map getRequestMap() {

        Map map = gson.fromJson(gson.toJson(sendBean), HashMap.class);

        return map;
    }
}
