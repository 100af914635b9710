/*
 * Wraps one project id as the request parameter "id" for the project info call.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class GetProjectInfo_PostCmd extends BaseCmd {


    /**
     * The constructor always replaces this value, so the empty default is not what gets sent.
     */
    private String projectId = "";
    public GetProjectInfo_PostCmd(String projectId) {
        this.projectId = projectId;
    }
    @Override
    public Map getRequestMap() {
        map.put("id", projectId);
        return map;
    }

}
