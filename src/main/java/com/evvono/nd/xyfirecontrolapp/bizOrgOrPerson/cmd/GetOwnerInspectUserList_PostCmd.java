/*
 * Holds a project id and sends it under the project_Id key of the inherited request map, the same
 * key GetInspectUserList_PostCmd uses.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class GetOwnerInspectUserList_PostCmd extends BaseCmd {
    String project_Id;

    public GetOwnerInspectUserList_PostCmd(String project_Id) {
        this.project_Id = project_Id;
    }

    @Override
    public Map getRequestMap() {
        map.put("project_Id",this.project_Id);
        return map;
    }
}
