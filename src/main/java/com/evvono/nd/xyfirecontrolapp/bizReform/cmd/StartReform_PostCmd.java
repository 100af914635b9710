package com.evvono.nd.xyfirecontrolapp.bizReform.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

/**
 * A POST command that sends one id.
 */
public class StartReform_PostCmd extends BaseCmd {
    String reformId;

    public StartReform_PostCmd(String reformId) {
        this.reformId = reformId;
    }

    @Override
    public Map getRequestMap() {
        // The constructor's reformId goes out under the key "parentId".
        map.put("parentId", reformId);
        return map;
    }
}
