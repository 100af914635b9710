/*
 * Turns the WorkOrderConfirmBean given at construction into the POST parameter map. Gson writes
 * the bean to JSON and reads it back as a HashMap, so each serialized field becomes one top-level
 * key.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderConfirmBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 工单确认
 */
public class ConfirmWorkOrder_PostCmd extends BaseCmd {

    WorkOrderConfirmBean sendBean;

    public ConfirmWorkOrder_PostCmd(WorkOrderConfirmBean sendBean) {
        this.sendBean = sendBean;
    }

    @Override
    public Map getRequestMap() {

        Map map = gson.fromJson(gson.toJson(sendBean), HashMap.class);

        return map;
    }
}
