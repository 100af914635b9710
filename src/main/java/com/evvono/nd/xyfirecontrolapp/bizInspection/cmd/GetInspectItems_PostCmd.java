/*
 * Holds a single id and sends it under the key "id"; AddInspectTaskItemPresenter uses it to
 * request inspection items by equipment class.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class GetInspectItems_PostCmd extends BaseCmd {
    String id;

    public GetInspectItems_PostCmd(String id) {
        this.id = id;
    }

    @Override
    public Map getRequestMap() {
        map.put("id", id);
        return map;
    }
}
