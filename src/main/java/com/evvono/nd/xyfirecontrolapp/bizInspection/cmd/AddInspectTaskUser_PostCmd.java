/*
 * Builds the POST parameters that add a user to a regular inspection task, with each constructor
 * value put into the inherited map under its own key.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class AddInspectTaskUser_PostCmd extends BaseCmd {
    String regularInspectionTaskId;
    String qrCode;
    String userId;

    public AddInspectTaskUser_PostCmd(String regularInspectionTaskId, String qrCode, String userId) {
        this.regularInspectionTaskId = regularInspectionTaskId;
        this.qrCode = qrCode;
        this.userId = userId;
    }

    @Override
    public Map getRequestMap() {
        // Each call puts the same three keys again, so repeated calls overwrite the entries rather
        // than add new ones.
        map.put("regularInspectionTaskId", regularInspectionTaskId);
        map.put("qrCode", qrCode);
        map.put("userId", userId);
        return map;
    }
}
