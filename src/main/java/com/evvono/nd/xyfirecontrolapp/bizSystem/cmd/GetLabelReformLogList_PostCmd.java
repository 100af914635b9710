/*
 * Builds a request from a project ID and a list of label IDs, sent under "projectId" and
 * "labelTagList". Either constructor leaves a list in that key: a single ID becomes a one-element
 * list.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetLabelReformLogList_PostCmd extends BaseCmd{
    private String projectId = "";// 项目ID
    private List<String> lables = new ArrayList<>();// 标签ID

    public GetLabelReformLogList_PostCmd(String projectId, String labelId) {
        this.projectId = projectId;
        this.lables.add(labelId);
    }

    public GetLabelReformLogList_PostCmd(String projectId, List<String> labelIds) {
        this.projectId = projectId;
        // Stores the caller's list itself, so changes made to it before getRequestMap are sent.
        this.lables = labelIds;
    }

    @Override
    public Map getRequestMap() {
        map.put("projectId", projectId);
        map.put("labelTagList", lables);
        return map;
    }
}
