/*
 * Mutable, Serializable holder for one check item. Callers fill the id, item label, conclusion,
 * content text and attachment paths through setters. The string fields start as empty strings,
 * while the path list stays null until it is set.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InspectCommitCheckItemBean implements Serializable {

    String id = "";
    String dbInspectionItemShow = "";
    String inspectionConclusion = "";
    String inspectionItemContent = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDbInspectionItemShow() {
        return dbInspectionItemShow;
    }

    public void setDbInspectionItemShow(String dbInspectionItemShow) {
        this.dbInspectionItemShow = dbInspectionItemShow;
    }

    public String getInspectionConclusion() {
        return inspectionConclusion;
    }

    public void setInspectionConclusion(String inspectionConclusion) {
        this.inspectionConclusion = inspectionConclusion;
    }

    public String getInspectionItemContent() {
        return inspectionItemContent;
    }

    public void setInspectionItemContent(String inspectionItemContent) {
        this.inspectionItemContent = inspectionItemContent;
    }

    /**
     * This field has no initializer, so it stays null until setUpFilePaths is called. The getter
     * hides that null from callers.
     */
    List<String> upFilePaths;

    public void setUpFilePaths(List<String> upFilePaths) {
        this.upFilePaths = upFilePaths;
    }

    //附件路径，为空时返回空列表
    public List<String> getUpFilePaths() {
        // When the list is unset, each call returns a new empty list, so items added to it are not
        // kept. Call setUpFilePaths to store a list.
        if (upFilePaths != null)
            return upFilePaths;
        else {
            return new ArrayList<>();
        }

    }
}
