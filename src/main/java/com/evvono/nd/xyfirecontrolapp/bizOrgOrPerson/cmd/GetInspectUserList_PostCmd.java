/*
 * Builds the request for one project's inspection users by putting the given id into the inherited
 * map under project_Id.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class GetInspectUserList_PostCmd extends BaseCmd {
    String id;

    public GetInspectUserList_PostCmd(String id) {
        this.id = id;
    }

    @Override
    public Map getRequestMap() {
        map.put("project_Id",this.id);
        return map;
    }
}
