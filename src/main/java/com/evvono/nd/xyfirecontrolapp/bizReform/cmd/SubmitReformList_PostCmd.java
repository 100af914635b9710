package com.evvono.nd.xyfirecontrolapp.bizReform.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.CreatReformBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a POST request map from a CreatReformBean.
 */
public class SubmitReformList_PostCmd extends BaseCmd {
    CreatReformBean creatReformBean;

    public SubmitReformList_PostCmd(CreatReformBean creatReformBean) {
        this.creatReformBean = creatReformBean;
    }

    @Override
    public Map getRequestMap() {
        // Converts the bean to a HashMap by serializing it to JSON and parsing the result back,
        // keyed by field name.
        return gson.fromJson(gson.toJson(creatReformBean), HashMap.class);
    }
}
