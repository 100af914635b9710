package com.evvono.nd.xyfirecontrolapp.bizReform.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.SubmitResultAuditBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a POST request map from a SubmitResultAuditBean.
 */
public class SubmitResultAudit_PostCmd extends BaseCmd {
    SubmitResultAuditBean submitResultAuditBean;

    public SubmitResultAudit_PostCmd(SubmitResultAuditBean submitResultAuditBean) {
        this.submitResultAuditBean = submitResultAuditBean;
    }

    @Override
    public Map getRequestMap() {
        // The JSON round trip through the inherited gson yields a HashMap whose keys are the
        // bean's JSON field names.
        return gson.fromJson(gson.toJson(submitResultAuditBean), HashMap.class);
    }
}
