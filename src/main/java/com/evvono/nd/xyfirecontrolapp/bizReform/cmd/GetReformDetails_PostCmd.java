package com.evvono.nd.xyfirecontrolapp.bizReform.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

/**
 * A POST command that asks for one record by id.
 */
public class GetReformDetails_PostCmd extends BaseCmd {
    String id;

    public GetReformDetails_PostCmd(String id) {
        this.id = id;
    }

    @Override
    public Map getRequestMap() {
        // Sent under the key "id" in the inherited map.
        map.put("id", id);
        return map;
    }
}
