/*
 * Builds the alarm-statistics request: the constructor keeps a project id and getRequestMap puts
 * it under "projectId" in the inherited map.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class GetProjectAlarmStatistics_PostCmd extends BaseCmd{
    String projectId="";
    /**
     * projectId	string
     * 项目Id
     */
    public GetProjectAlarmStatistics_PostCmd(String projectId){
        this.projectId=projectId;
    }
    @Override
    public Map getRequestMap() {
        map.put("projectId",projectId);
        return map;
    }
}
