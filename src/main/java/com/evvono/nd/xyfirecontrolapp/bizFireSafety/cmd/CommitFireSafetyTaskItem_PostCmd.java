/*
 * Builds request parameters for committing one EditFireSafetyTaskItemBean by serialising it to
 * JSON and parsing that back into a HashMap keyed by field name.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.requestBean.EditFireSafetyTaskItemBean;

import java.util.HashMap;
import java.util.Map;

public class CommitFireSafetyTaskItem_PostCmd extends BaseCmd {

    EditFireSafetyTaskItemBean taskItemBean;

    public CommitFireSafetyTaskItem_PostCmd(EditFireSafetyTaskItemBean taskItemBean) {
        this.taskItemBean = taskItemBean;
    }


    @Override
    public Map getRequestMap() {
        return gson.fromJson(gson.toJson(taskItemBean),HashMap.class);
    }
}
