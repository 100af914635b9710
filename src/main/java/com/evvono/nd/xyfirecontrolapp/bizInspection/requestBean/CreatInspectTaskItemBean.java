/*
 * Describes one inspection point in a create-task request: its id, display name and content, each
 * mapped to the JSON key shown. Every field starts as an empty string, so an unset field is sent
 * as "" rather than omitted. The class is Serializable, so AddInspectTaskPonitBean can hold lists
 * of it and stay serializable.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/*
 *描述:创建巡检任务点位信息请求实体类
 */
public class CreatInspectTaskItemBean implements Serializable {

    @SerializedName(value="dbInspectionItem_Id")
    String dbInspectionItem_Id = "";             //上传的巡检点位
    @SerializedName(value="dbInspectionItemShow")
    String dbInspectionItemShow = "";//点位名称
    @SerializedName(value="inspectionItemContent")
    String inspectionItemContent = "";

    public String getDbInspectionItem_Id() {
        return dbInspectionItem_Id;
    }

    public void setDbInspectionItem_Id(String dbInspectionItem_Id) {
        this.dbInspectionItem_Id = dbInspectionItem_Id;
    }

    public String getDbInspectionItemShow() {
        return dbInspectionItemShow;
    }

    public void setDbInspectionItemShow(String dbInspectionItemShow) {
        this.dbInspectionItemShow = dbInspectionItemShow;
    }

    public String getInspectionItemContent() {
        return inspectionItemContent;
    }

    public void setInspectionItemContent(String inspectionItemContent) {
        this.inspectionItemContent = inspectionItemContent;
    }
}
