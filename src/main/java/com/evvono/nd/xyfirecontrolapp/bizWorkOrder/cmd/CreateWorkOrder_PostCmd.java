/*
 * Converts a CreateWorkOrderBean into the request map used to submit a new work order. The bean is
 * serialized to JSON with the inherited Gson instance and parsed back into a HashMap, so its
 * serialized field names become the parameter keys.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.CreateWorkOrderBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建工单
 */
public class CreateWorkOrder_PostCmd extends BaseCmd{

    CreateWorkOrderBean createWorkOrderBean;

    public CreateWorkOrder_PostCmd(CreateWorkOrderBean createWorkOrderBean) {
        this.createWorkOrderBean = createWorkOrderBean;
    }

    @Override
    public Map getRequestMap() {

        Map map = gson.fromJson(gson.toJson(createWorkOrderBean), HashMap.class);

        return map;
    }
}
