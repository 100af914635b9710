/*
 * Represents one row of the rectification list as parsed from JSON by Gson, holding ids, display
 * strings, times and an integer status. It implements Serializable and contains only String and
 * int fields, so a whole instance can go through Java serialization. The constructor seeds every
 * field with "" or 0 so omitted keys are not null. Two getters derive display values: a date-only
 * input time and a status color that mirrors ReformDetailsBean.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

import java.io.Serializable;

public class ReformListItemBean implements Serializable {
    @SerializedName("id")
    String id;
    @SerializedName("inputTimeShow")
    String inputTimeShow;
    @SerializedName("no")
    String no;
    @SerializedName("project_Id")
    String project_Id;
    @SerializedName("reportPath")
    String reportPath;
    @SerializedName("projectShow")
    String projectShow;
    @SerializedName("hiddenDangerArea")
    String hiddenDangerArea;
    @SerializedName("theme")
    String theme;
    @SerializedName("ownerUnitId")
    String ownerUnitId;
    @SerializedName("content")
    String content;
    @SerializedName("operator_Id")
    String operator_Id;
    @SerializedName("operatorShow")
    String operatorShow;
    @SerializedName("originator")
    String originator;
    @SerializedName("originatorShow")
    String originatorShow;
    @SerializedName("originatorPhone")
    String originatorPhone;
    @SerializedName("endTime")
    String endTime;
    @SerializedName("statusShow")
    String statusShow;
    /**
     * Compared against ReformState codes in getStatusColor; the default 0 matches no case and gets
     * the colorText_999 fallback.
     */
    @SerializedName("status")
    int status;

    /**
     * Gson calls this no-argument constructor before reading, so each default survives only when
     * its key is absent; an explicit JSON null still replaces it.
     */
    public ReformListItemBean() {
        this.id = "";
        this.inputTimeShow = "";
        this.no = "";
        this.project_Id = "";
        this.reportPath = "";
        this.projectShow = "";
        this.hiddenDangerArea = "";
        this.theme = "";
        this.ownerUnitId = "";
        this.content = "";
        this.operator_Id = "";
        this.operatorShow = "";
        this.originator = "";
        this.originatorShow = "";
        this.originatorPhone = "";
        this.endTime = "";
        this.statusShow = "";
        this.status = 0;
    }

    public String getId() {
        return id;
    }

    public String getInputTimeShow() {
        // Returns the text before the first space, so "yyyy-MM-dd HH:mm" becomes "yyyy-MM-dd";
        // values without a space, empty strings and null are returned as they are.
        if (this.inputTimeShow != null && !this.inputTimeShow.equals("") && this.inputTimeShow.contains(" ")) {
            return this.inputTimeShow.substring(0, this.inputTimeShow.indexOf(" "));
        }
        return inputTimeShow;
    }

    public String getNo() {
        return no;
    }

    public String getProject_Id() {
        return project_Id;
    }

    public String getReportPath() {
        return reportPath;
    }

    public String getProjectShow() {
        return projectShow;
    }

    public String getHiddenDangerArea() {
        return hiddenDangerArea;
    }

    public String getTheme() {
        return theme;
    }

    public String getOwnerUnitId() {
        return ownerUnitId;
    }

    public String getContent() {
        return content;
    }

    public String getOperator_Id() {
        return operator_Id;
    }

    public String getOperatorShow() {
        return operatorShow;
    }

    public String getOriginator() {
        return originator;
    }

    public String getOriginatorShow() {
        return originatorShow;
    }

    public String getOriginatorPhone() {
        return originatorPhone;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStatusShow() {
        return statusShow;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Same status-to-color table as ReformDetailsBean.getStatusColor: 1, 2 and 5 give cyan, 3 red,
     * 4, 7 and 8 yellow, the literal 6 green, and anything else, such as 9, 30 or 80,
     * colorText_999.
     */
    public int getStatusColor() {
        switch (status) {
            case ReformState.REPORTING:
                return R.color.colorText_cyan;
            case ReformState.CONFIRM:
                return R.color.colorText_cyan;
            case ReformState.COCONFIRMOK:
                return R.color.colorText_red;
            case ReformState.REQUESTRESULT:
                return R.color.colorText_yellow;
            case ReformState.RESULTAPPLY:
                return R.color.colorText_cyan;
            case 6:
                return R.color.colorText_green;
            case ReformState.RESTARTREFORM:
                return R.color.colorText_yellow;
            case ReformState.STARTREFORM:
                return R.color.colorText_yellow;
        }
        return R.color.colorText_999;
    }
}
