/*
 * Requests the transfer organization list with a single "id" parameter placed in the inherited map
 * field. The empty default is always overwritten by the constructor argument.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

/**
 * 查询转派组织列表
 */
public class GetPushOrgList_PostCmd extends BaseCmd {

    String id = "";

    public GetPushOrgList_PostCmd(String id) {
        this.id = id;
    }

    @Override
    public Map getRequestMap() {
        map.put("id", id);
        return map;
    }
}
