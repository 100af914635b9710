/*
 * Sends label IDs under the key "labelId" as a list, even when built from one ID, which becomes a
 * one-element list.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetLabelWorkOrderLogList_PostCmd extends BaseCmd {
    private List<String> labelId = new ArrayList<>();//标签ID

    public GetLabelWorkOrderLogList_PostCmd(String labelId) {
        this.labelId.add(labelId);
    }

    public GetLabelWorkOrderLogList_PostCmd(List<String> labelId) {
        this.labelId = labelId;
    }

    @Override
    public Map getRequestMap() {
        map.put("labelId", labelId);
        return map;
    }
}
