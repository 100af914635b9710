package com.evvono.nd.xyfirecontrolapp.bizReform.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.ResultAuditBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a POST request map from a ResultAuditBean.
 */
public class ResultAudit_PostCmd extends BaseCmd {
    ResultAuditBean resultAuditBean;

    public ResultAudit_PostCmd(ResultAuditBean resultAuditBean) {
        this.resultAuditBean = resultAuditBean;
    }

    @Override
    public Map getRequestMap() {
        // Converts the bean to a HashMap by serializing it to JSON and parsing it back.
        return gson.fromJson(gson.toJson(resultAuditBean), HashMap.class);
    }
}
