/*
 * A POST command carrying a parent id and the rectification start time as two string entries.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class ConfirmReReform_PostCmd extends BaseCmd {
    private String parentId = "";
    private String safetyRectificationStartTime = "";

    /**
     * The empty-string defaults are replaced here by whatever the caller passes, including null.
     */
    public ConfirmReReform_PostCmd(String parentId, String safetyRectificationStartTime) {
        this.parentId = parentId;
        this.safetyRectificationStartTime = safetyRectificationStartTime;
    }

    @Override
    public Map getRequestMap() {
        // Both entries go into the inherited map, which is returned as the request body.
        map.put("parentId",parentId);
        map.put("safetyRectificationStartTime",safetyRectificationStartTime);
        return map;
    }
}
