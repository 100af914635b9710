/*
 * Wraps a single id, sent under the key "id", as the request parameters; each call to
 * getRequestMap puts that key again.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class GetInspectTaskEquipList_PostCmd extends BaseCmd {
    String id;

    public GetInspectTaskEquipList_PostCmd(String id) {
        this.id = id;
    }

    @Override
    public Map getRequestMap() {
        map.put("id", id);
        return map;
    }
}
