/*
 * Builds the parameters for finishing an inspection task, together with an explanatory note.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class FinishInspectTask_PostCmd extends BaseCmd {
    String inspectTaskId;
    String explain;

    public FinishInspectTask_PostCmd(String inspectTaskId, String explain) {
        this.inspectTaskId = inspectTaskId;
        this.explain = explain;
    }

    @Override
    public Map getRequestMap() {
        // The key is inspectionTaskId while the field is inspectTaskId; the key spelling is what
        // is sent.
        map.put("inspectionTaskId", inspectTaskId);
        map.put("explain", explain);
        return map;
    }
}
