/*
 * Carries one row of a work order list as Gson reads it from JSON, mostly as display-ready strings
 * keyed by @SerializedName. The numeric status code drives three derived values: a plain string, a
 * drawable icon and a text color. The icon and color come from switches over the codes documented
 * in WorkOrderState. setWorkOrderStatusShow overwrites the label from the server with one chosen
 * by code. getInputTimeShow trims the time text to the part before its first space. The field
 * initializers are the defaults that remain when a key is missing from the JSON.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

import java.math.BigDecimal;

public class WorkOrderListItemBean {

    /**
     * Boxed so that a missing status stays null; getWorkOrderStatusStr checks for that, but the
     * icon and color switches unbox it.
     */
    @SerializedName("workOrderStatus")
    Integer workOrderStatus = null;

    @SerializedName("workOrderStatusShow")
    String workOrderStatusShow = "";

    @SerializedName("project_Id")
    String project_Id = "";

    @SerializedName("projectShow")
    String projectShow = "";

    @SerializedName("systemRelationProject_Id")
    String systemRelationProject_Id = "";

    @SerializedName("systemRelationProjectShow")
    String systemRelationProjectShow = "";

    @SerializedName("equipmentClass_Id")
    String equipmentClass_Id = "equipmentClassShow";

    @SerializedName("responsibleOrg_Id")
    String responsibleOrg_Id = "";

    @SerializedName("responsibleOrgShow")
    String responsibleOrgShow = "";

    @SerializedName("reportPath")
    String reportPath = "";

    @SerializedName("responsibleUser_Id")
    String responsibleUser_Id = "";

    @SerializedName("responsibleUserShow")
    String responsibleUserShow = "";

    @SerializedName("description")
    String description = "";

    @SerializedName("createUser_Id")
    String createUser_Id = "";

    @SerializedName("createUser_Name")
    String createUser_Name = "";

    @SerializedName("createUser_Tel")
    String createUser_Tel = "";

    @SerializedName("executor_Id")
    String executor_Id = "";

    @SerializedName("executor_Name")
    String executor_Name = "";

    @SerializedName("executor_Tel")
    String executor_Tel = "";

    @SerializedName("plannedCompletionTime")
    String plannedCompletionTime = "";

    @SerializedName("plannedCompletionTimeShow")
    String plannedCompletionTimeShow = "";

    @SerializedName("entryTime")
    String entryTime = "";

    @SerializedName("entryTimeShow")
    String entryTimeShow = "";

    @SerializedName("endTime")
    String endTime = "";

    @SerializedName("endTimeShow")
    String endTimeShow = "";

    /**
     * Boxed, unlike overdue, so it can hold null; a caller that unboxes getUrging needs a non-null
     * value.
     */
    @SerializedName("isUrging")
    Boolean isUrging = false;

    /**
     * Stays null until the JSON supplies a score; BigDecimal keeps the sent number without binary
     * rounding.
     */
    @SerializedName("score")
    BigDecimal score = null;

    /**
     * Primitive, so a missing overdue reads as false.
     */
    @SerializedName("overdue")
    boolean overdue = false;

    /**
     * Null by default, so three states are possible: true, false, or not sent.
     */
    @SerializedName("loginUserIsScore")
    Boolean loginUserIsScore = null;

    @SerializedName("code")
    String code = "";

    @SerializedName("name")
    String name = "";

    @SerializedName("id")
    String id = "";

    @SerializedName("inputTimeShow")
    String inputTimeShow = "";

    public Integer getWorkOrderStatus() {
        return workOrderStatus;
    }

    /**
     * Setting the code does not refresh workOrderStatusShow; call setWorkOrderStatusShow to update
     * the label.
     */
    public void setWorkOrderStatus(Integer workOrderStatus) {
        this.workOrderStatus = workOrderStatus;
    }

    /**
     * Returns an empty string for a null status instead of the text "null"; status 41 becomes
     * "41".
     */
    public String getWorkOrderStatusStr() {
        if (workOrderStatus == null) {
            return "";
        }
        return "" + workOrderStatus;
    }

    /**
     * Maps each status code to its list icon. Codes 10, 20, 30, 40, 41 and 50 each have their own
     * drawable, and every other code, 42 included, gets the untreated icon. The switch unboxes
     * workOrderStatus, so the status must be set first.
     */
    public int getWorkOrderStatusIcon(){
        switch (workOrderStatus){
            case 10:
                return R.drawable.icon_work_order_wait_send;
            case 50:
                return R.drawable.icon_work_order_finish;
            case 20:
                return R.drawable.icon_wait_work_order;
            case 30:
                return R.drawable.icon_wait_enter_work_order;
            case 40:
                return R.drawable.icon_hold_work_order;
            case 41:
                return R.drawable.icon_start_work_order;
            default:
                return R.drawable.icon_work_order_untreated;
        }
    }

    /**
     * Uses the same cases as getWorkOrderStatusIcon, so the icon and the text color stay in step.
     * A code outside the six, such as 42, falls through to red. The result is a color resource id,
     * not a color value.
     */
    public int getWorkOrderStatusColor(){
        switch (workOrderStatus){
            case 10:
                return R.color.colorText_cyan;
            case 50:
                return R.color.colorText_green;
            case 20:
                return R.color.colorText_orange;
            case 30:
                return R.color.colorText_yellow;
            case 40:
                return R.color.colorText_7e8;
            case 41:
                return R.color.colorText_blue;
            default:
                return R.color.colorText_red;
        }
    }

    public String getWorkOrderStatusShow() {
        return workOrderStatusShow;
    }

    /**
     * Takes a code and writes the matching label into workOrderStatusShow, replacing the label
     * that came from JSON; the labels match those documented in WorkOrderState. A code with no
     * case, such as 99, leaves the current label unchanged.
     */
    public void setWorkOrderStatusShow(int status) {
        switch (status){
            case 10:
                workOrderStatusShow = "待派发";
                break;
            case 50:
                workOrderStatusShow = "已完结";
                break;
            case 20:
                workOrderStatusShow = "待接收";
                break;
            case 30:
                workOrderStatusShow = "已确认";
                break;
            case 40:
                workOrderStatusShow = "挂起";
                break;
            case 41:
                workOrderStatusShow = "已进场";
                break;
            case 42:
                workOrderStatusShow = "已撤销";
                break;
        }
    }

    public String getProject_Id() {
        return project_Id;
    }

    public String getProjectShow() {
        return projectShow;
    }

    public String getSystemRelationProject_Id() {
        return systemRelationProject_Id;
    }

    public String getSystemRelationProjectShow() {
        return systemRelationProjectShow;
    }

    public String getEquipmentClass_Id() {
        return equipmentClass_Id;
    }

    public String getResponsibleOrg_Id() {
        return responsibleOrg_Id;
    }

    public String getResponsibleOrgShow() {
        return responsibleOrgShow;
    }

    public String getReportPath() {
        return reportPath;
    }

    public String getResponsibleUser_Id() {
        return responsibleUser_Id;
    }

    public String getResponsibleUserShow() {
        return responsibleUserShow;
    }

    public String getDescription() {
        return description;
    }

    public String getCreateUser_Id() {
        return createUser_Id;
    }

    public String getCreateUser_Name() {
        return createUser_Name;
    }

    public String getCreateUser_Tel() {
        return createUser_Tel;
    }

    public String getExecutor_Id() {
        return executor_Id;
    }

    public String getExecutor_Name() {
        return executor_Name;
    }

    public String getExecutor_Tel() {
        return executor_Tel;
    }

    public String getPlannedCompletionTime() {
        return plannedCompletionTime;
    }

    public String getPlannedCompletionTimeShow() {
        return plannedCompletionTimeShow;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getEntryTimeShow() {
        return entryTimeShow;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEndTimeShow() {
        return endTimeShow;
    }

    public Boolean getUrging() {
        return isUrging;
    }

    public BigDecimal getScore() {
        return score;
    }

    public boolean isOverdue() {
        return overdue;
    }

    public Boolean getLoginUserIsScore() {
        return loginUserIsScore;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    // Keeps only the date part, dropping anything after the first space
    public String getInputTimeShow() {
        // Null and empty text are returned unchanged, so a null stays null.
        if (inputTimeShow==null||inputTimeShow.equals("")){
            return inputTimeShow;
        }
        // Only the first space counts: "a b c" gives "a". Text with no space is returned whole.
        if (inputTimeShow.contains(" ")){
            return  inputTimeShow.substring(0,inputTimeShow.indexOf(" "));
        }
        return  inputTimeShow;
    }
}
