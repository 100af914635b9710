/*
 * Turns a CreateFireSafetyBean into request parameters by serialising it to JSON and parsing that
 * back into a HashMap, one entry per serialised field.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.requestBean.CreateFireSafetyBean;

import java.util.HashMap;
import java.util.Map;

public class CreateFireSafety_PostCmd extends BaseCmd {

    CreateFireSafetyBean bean;

    public CreateFireSafety_PostCmd(CreateFireSafetyBean bean) {
        this.bean = bean;
    }

    @Override
    public Map getRequestMap() {
        return gson.fromJson(gson.toJson(bean), HashMap.class);
    }
}
