/*
 * Builds a POST request map from a ConfirmReformBean.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.ConfirmReformBean;

import java.util.HashMap;
import java.util.Map;

public class ConfirmReformList_PostCmd extends BaseCmd {
    ConfirmReformBean confirmReformBean;

    public ConfirmReformList_PostCmd(ConfirmReformBean confirmReformBean) {
        this.confirmReformBean = confirmReformBean;
    }

    @Override
    public Map getRequestMap() {
        // Serializes the bean and parses the JSON back into a HashMap, so nested objects become
        // nested maps.
        return gson.fromJson(gson.toJson(confirmReformBean), HashMap.class);
    }
}
