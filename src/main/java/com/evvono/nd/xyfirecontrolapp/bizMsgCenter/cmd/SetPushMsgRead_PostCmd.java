/*
 * Builds a request map that holds one message id under the key "id", reusing the map inherited
 * from the base command.
 */
package com.evvono.nd.xyfirecontrolapp.bizMsgCenter.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class SetPushMsgRead_PostCmd extends BaseCmd {

    String id;

    public SetPushMsgRead_PostCmd(String id) {
        this.id = id;
    }

    @Override
    public Map getRequestMap() {
        map.put("id", id);
        return map;
    }
}
