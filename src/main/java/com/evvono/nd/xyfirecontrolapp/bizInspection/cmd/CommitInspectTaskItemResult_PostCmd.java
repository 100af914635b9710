/*
 * Turns a CommitInspectTaskItemBean into the request parameter map by writing it to JSON and
 * reading that JSON back as a HashMap, so the map's keys follow the bean's serialised field names.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.CommitInspectTaskItemBean;

import java.util.HashMap;
import java.util.Map;

public class CommitInspectTaskItemResult_PostCmd extends BaseCmd {
    CommitInspectTaskItemBean commitInspectTaskItemBean;

    public CommitInspectTaskItemResult_PostCmd(CommitInspectTaskItemBean commitInspectTaskItemBean) {
        this.commitInspectTaskItemBean = commitInspectTaskItemBean;
    }

    @Override
    public Map getRequestMap() {
        // Under Gson's default settings, numeric fields come back as Double, so 2 becomes 2.0.
        return gson.fromJson(gson.toJson(commitInspectTaskItemBean),HashMap.class);
    }
}
