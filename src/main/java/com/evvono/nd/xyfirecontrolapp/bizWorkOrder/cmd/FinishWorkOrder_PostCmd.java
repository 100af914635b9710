/*
 * Produces the POST parameters for finishing a work order. The WorkOrderFinishBean stored at
 * construction is written to JSON and read back as a HashMap keyed by its serialized field names.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderFinishBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 工单完结
 */
public class FinishWorkOrder_PostCmd extends BaseCmd {

    WorkOrderFinishBean sendBean;

    public FinishWorkOrder_PostCmd(WorkOrderFinishBean sendBean) {
        this.sendBean = sendBean;
    }

    @Override
    public Map getRequestMap() {

        Map map = gson.fromJson(gson.toJson(sendBean), HashMap.class);

        return map;
    }
}
