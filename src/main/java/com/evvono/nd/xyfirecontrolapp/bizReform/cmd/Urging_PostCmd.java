package com.evvono.nd.xyfirecontrolapp.bizReform.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.UrgingBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a POST request map from an UrgingBean.
 */
public class Urging_PostCmd extends BaseCmd {
    UrgingBean urgingBean;

    public Urging_PostCmd(UrgingBean urgingBean) {
        this.urgingBean = urgingBean;
    }

    @Override
    public Map getRequestMap() {
        // Converts the bean to a HashMap by serializing it to JSON and parsing it back.
        return gson.fromJson(gson.toJson(urgingBean), HashMap.class);
    }
}
