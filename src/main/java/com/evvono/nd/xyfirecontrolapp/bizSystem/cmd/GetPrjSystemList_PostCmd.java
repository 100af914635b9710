/*
 * Sends the given project ID under the request key "id" by adding it to the inherited map.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class GetPrjSystemList_PostCmd extends BaseCmd {
    private String projectId = "";

    public GetPrjSystemList_PostCmd(String prjId) {
        this.projectId = prjId;
    }


    @Override
    public Map getRequestMap() {
        map.put("id", projectId);
        return map;
    }
}
