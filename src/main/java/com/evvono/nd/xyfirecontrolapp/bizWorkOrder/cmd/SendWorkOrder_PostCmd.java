/*
 * Produces the request map for dispatching a work order. The WorkOrderSendBean given at
 * construction goes through a Gson JSON round trip into a HashMap of its serialized fields.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderSendBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 工单派发
 */
public class SendWorkOrder_PostCmd extends BaseCmd{

    WorkOrderSendBean sendBean;

    public SendWorkOrder_PostCmd(WorkOrderSendBean sendBean) {
        this.sendBean = sendBean;
    }

    @Override
    public Map getRequestMap() {

        Map map = gson.fromJson(gson.toJson(sendBean), HashMap.class);

        return map;
    }
}
