/*
 * Wraps a CreateInspectTaskBean as the POST parameters for creating an inspection task, converting
 * it to a map through a JSON round trip.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.CreateInspectTaskBean;

import java.util.HashMap;
import java.util.Map;

public class CreateInspectTask_PostCmd extends BaseCmd {
    CreateInspectTaskBean createInspectTaskBean;

    public CreateInspectTask_PostCmd(CreateInspectTaskBean createInspectTaskBean) {
        this.createInspectTaskBean = createInspectTaskBean;
    }

    @Override
    public Map getRequestMap() {
        // Nested objects in the bean arrive as nested maps rather than bean instances, because the
        // target type is a raw HashMap.
        return gson.fromJson(gson.toJson(createInspectTaskBean), HashMap.class);
    }
}
