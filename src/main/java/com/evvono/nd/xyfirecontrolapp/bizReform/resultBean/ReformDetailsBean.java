/*
 * Holds the detail view of one rectification record as Gson fills it from JSON, and turns raw
 * values into display values. The no-argument constructor seeds most strings with "" so keys
 * absent from the JSON read as empty rather than null, while a key sent as JSON null still
 * overwrites that default. Getters trim time strings to their date part and substitute fallbacks
 * for an empty organizer name or a missing log list. Others map the integer status, compared
 * against ReformState codes, to a color resource and a next-action label, and re-parse the
 * embedded hiddenDangerContent JSON into a DeviceReformCommitBean on demand.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.resultBean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceReformCommitBean;

import java.util.ArrayList;
import java.util.List;

public class ReformDetailsBean {
    DeviceReformCommitBean deviceReformCommitBean;
    @SerializedName("id")
    String id;
    @SerializedName("inputTimeShow")
    String inputTimeShow;
    @SerializedName("hiddenDangerArea")
    String hiddenDangerArea;

    public String getHiddenDangerContent() {
        return hiddenDangerContent;
    }

    /**
     * Parses hiddenDangerContent as JSON with a new Gson on every call, so each call returns a
     * separate object and edits to it are not written back. The field has no constructor default,
     * so a missing key leaves a null string and Gson returns null; malformed JSON makes Gson throw
     * JsonSyntaxException.
     */
    public DeviceReformCommitBean getDeviceReformCommitBean(){
        return new Gson().fromJson(hiddenDangerContent,DeviceReformCommitBean.class);
    }
    @SerializedName("hiddenDangerContent")
    String hiddenDangerContent;

    /**
     * Returns a new empty list when the key was absent, so callers can iterate without a null
     * check, but anything added to that substitute list is not kept.
     */
    public List<ReformHandleLogBean> getHiddenAreaLogList() {
        return hiddenAreaLogList!=null?hiddenAreaLogList:new ArrayList<ReformHandleLogBean>();
    }

    @SerializedName("hiddenAreaLogList")
    List<ReformHandleLogBean> hiddenAreaLogList;
    @SerializedName("theme")
    String theme;
    @SerializedName("status")
    int status;
    @SerializedName("statusShow")
    String statusShow;
    @SerializedName("project_Id")
    String project_Id;
    @SerializedName("projectShow")
    String projectShow;
    @SerializedName("no")
    String no;
    @SerializedName("coOrganizerShow")
    String coOrganizerShow;

    public String getCoOrganizerId() {
        return coOrganizerId;
    }

    @SerializedName("coOrganizerId")
    String coOrganizerId;
    @SerializedName("operatorShow")
    String operatorShow;
    @SerializedName("operator_Id")
    String operator_Id;
    @SerializedName("safetyRectificationStartTimeShow")
    String safetyRectificationStartTimeShow;

    public String getFinishTime() {
        return finishTime;
    }

    @SerializedName("finishTime")
    String finishTime;
    @SerializedName("finishTimeShow")
    String finishTimeShow;
    /**
     * No constructor default: getItems returns null when the key is missing, unlike
     * getHiddenAreaLogList.
     */
    @SerializedName("items")
    List<ReformDetailsItem> items;
    @SerializedName("safeLeaderShow")
    String safeLeaderShow;
    @SerializedName("safeLeaderPhone")
    String safeLeaderPhone;
    @SerializedName("safeLeader_Id")
    String safeLeader_Id;
    @SerializedName("auxiliaryShow")
    String auxiliaryShow;
    @SerializedName("auxiliary_Id")
    String auxiliary_Id;
    @SerializedName("isCanUrging")
    boolean isCanUrging;
    /**
     * Gson calls this constructor before assigning fields, so these defaults survive only for
     * omitted keys; hiddenDangerContent, hiddenAreaLogList and items are left null.
     */
    public ReformDetailsBean() {
        this.id = "";
        this.inputTimeShow = "";
        this.hiddenDangerArea = "";
        this.theme = "";
        this.status = 0;
        this.statusShow = "";
        this.project_Id = "";
        this.projectShow = "";
        this.no = "";
        this.coOrganizerShow = "";
        this.coOrganizerId = "";
        this.operatorShow = "";
        this.operator_Id = "";
        this.safeLeaderShow = "";
        this.safeLeaderPhone = "";
        this.safeLeader_Id = "";
        this.auxiliaryShow = "";
        this.auxiliary_Id = "";
        this.isCanUrging = false;
        this.safetyRectificationStartTimeShow = "";
        this.finishTime = "";
        this.finishTimeShow = "";
    }

    public String getId() {
        return id;
    }

    public String getInputTimeShow() {
        // Keeps the text before the first space, so a "yyyy-MM-dd HH:mm" value comes back as
        // "yyyy-MM-dd"; null, empty or space-free values pass through unchanged.
        if (this.inputTimeShow != null && !this.inputTimeShow.equals("") && this.inputTimeShow.contains(" ")) {
            return this.inputTimeShow.substring(0, this.inputTimeShow.indexOf(" "));
        }
        return inputTimeShow;
    }

    public String getHiddenDangerArea() {
        return hiddenDangerArea;
    }



    public String getTheme() {
        return theme;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusShow() {
        return statusShow;
    }

    public String getProject_Id() {
        return project_Id;
    }

    public String getProjectShow() {
        return projectShow;
    }

    public String getNo() {
        return no;
    }

    public String getCoOrganizerShow() {
        // Falls back to projectShow when the organizer name is null or empty, so a name is shown
        // instead of a blank.
        return coOrganizerShow!=null&&!coOrganizerShow.equals("")?coOrganizerShow:projectShow;
    }

    public String getOperatorShow() {
        return operatorShow;
    }

    public String getOperator_Id() {
        return operator_Id;
    }

    public String getSafetyRectificationStartTimeShow() {
        return safetyRectificationStartTimeShow;
    }

    public String getFinishTimeShow() {
        // Same first-space cut as getInputTimeShow, giving only the part before the time.
        if (this.finishTimeShow != null && !this.finishTimeShow.equals("") && this.finishTimeShow.contains(" ")) {
            return this.finishTimeShow.substring(0, this.finishTimeShow.indexOf(" "));
        }
        return finishTimeShow;
    }

    public List<ReformDetailsItem> getItems() {
        return items;
    }

    public String getSafeLeaderShow() {
        return safeLeaderShow;
    }

    public String getSafeLeaderPhone() {
        return safeLeaderPhone;
    }

    public String getSafeLeader_Id() {
        return safeLeader_Id;
    }

    public String getAuxiliaryShow() {
        return auxiliaryShow;
    }

    public String getAuxiliary_Id() {
        return auxiliary_Id;
    }

    public boolean isCanUrging() {
        return isCanUrging;
    }

    /**
     * Maps status to a color resource id. Status 6 has no ReformState constant and is matched as a
     * literal. COCONFIRMREFUSE, OVERDUEREFORM, CONFIRMREREFORM, the default 0 and any unknown code
     * fall to colorText_999. ReformListItemBean holds the same table, so list and detail colors
     * stay alike only if both are edited together.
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

    /**
     * Returns the label of the action reachable from the current status; CONFIRM and COCONFIRMOK
     * share one label. Status 6, STARTREFORM, OVERDUEREFORM and every other code get "".
     */
    public String getStatusNextShow() {
        switch (status) {
            case ReformState.REPORTING:
                return "确认";
            case ReformState.CONFIRM:
                return "开始整改";
            case ReformState.COCONFIRMOK:
                return "开始整改";
            case ReformState.REQUESTRESULT:
                return "提交整改结果";
            case ReformState.RESTARTREFORM:
                return "确认重新整改";
            case ReformState.RESULTAPPLY:
                return "审核";
        }
        return "";
    }
}
