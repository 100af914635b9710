package com.evvono.nd.xyfirecontrolapp.bizReform.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

/**
 * A POST command that carries a single id.
 */
public class GetLinkInspectUnitList_PostCmd extends BaseCmd {
    String id;

    public GetLinkInspectUnitList_PostCmd(String id) {
        this.id = id;
    }

    @Override
    public Map getRequestMap() {
        // Sent under the key "id" in the inherited map.
        map.put("id", id);
        return map;
    }
}
