/*
 * Builds a post command whose request map carries the message id under the key "id".
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class SetPushMsgRead_PostCmd extends BaseCmd {

    String id;

    public SetPushMsgRead_PostCmd(String id) {
        this.id = id;
    }

    @Override
    public Map getRequestMap() {
        // map is inherited from BaseCmd, and put replaces any earlier value under "id".
        map.put("id", id);
        return map;
    }
}
