/*
 * Builds the high-event-point request: the constructor keeps a project id and getRequestMap puts
 * it into the inherited map under "projectId".
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class GetHightEventPoint_PostCmd extends BaseCmd {
    String projectId="";
    /**
     * projectId	string
     * 项目Id<必填>
     */
    public GetHightEventPoint_PostCmd(String projectId) {
        this.projectId=projectId;
    }

    @Override
    public Map getRequestMap() {
        map.put("projectId",projectId);
        return map;
    }
}
