/*
 * Builds the parameters for transferring a work order from a WorkOrderMoveBean. A Gson JSON round
 * trip turns the bean's serialized fields into HashMap entries, which are returned directly.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderMoveBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 转派工单
 */
public class MoveWorkOrder_PostCmd extends BaseCmd {

    WorkOrderMoveBean sendBean;

    public MoveWorkOrder_PostCmd(WorkOrderMoveBean sendBean) {
        this.sendBean = sendBean;
    }

    @Override
    public Map getRequestMap() {

        Map map = gson.fromJson(gson.toJson(sendBean), HashMap.class);

        return map;
    }
}
