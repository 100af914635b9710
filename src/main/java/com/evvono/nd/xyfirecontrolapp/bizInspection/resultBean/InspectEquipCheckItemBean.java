/*
 * Read-only model of one check item under an inspected device, which Gson fills from JSON using
 * the key in each @SerializedName. Each numeric state field comes with server-supplied display
 * text, and getInspectionResultsStateColor turns the numeric result state into an Android color
 * resource id for the view. Instances are nested in the item list of InspectEquipItemBean.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

import java.util.List;

//工程巡检 按设备：设备下的检查项
public class InspectEquipCheckItemBean {

    /**
     * This list has no initializer, so it is null when the JSON omits the key. getUpFilePaths
     * returns it unchanged, so callers must handle null, unlike the getter in
     * InspectTaskDetailBean, which substitutes an empty list.
     */
    @SerializedName("upFilePaths")
    List<String> upFilePaths;


    @SerializedName("regularInspectionTaskDetails_Id")
    String regularInspectionTaskDetails_Id = "";

    @SerializedName("inspectionEquipment_Id")
    String inspectionEquipment_Id = "";

    @SerializedName("dbInspectionItem_Id")
    String dbInspectionItem_Id = "";

    @SerializedName("dbInspectionItemShow")
    String dbInspectionItemShow = "";

    /**
     * The state defaults to 0 when the key is missing, and getInspectionResultsStateColor maps 0
     * to the fallback color.
     */
    @SerializedName("inspectionResultsState")
    int inspectionResultsState = 0;

    @SerializedName("inspectionResultsStateShow")
    String inspectionResultsStateShow = "";

    @SerializedName("inspectionTaskState")
    int inspectionTaskState = 0;

    @SerializedName("inspectionTaskStateShow")
    String inspectionTaskStateShow = "";

    @SerializedName("inspectionConclusion")
    String inspectionConclusion = "";

    @SerializedName("inspectionDateTime")
    String inspectionDateTime = "";

    @SerializedName("inspectionDateTimeShow")
    String inspectionDateTimeShow = "";

    @SerializedName("businessId")
    String businessId = "";

    @SerializedName("inspectionBusinessType")
    int inspectionBusinessType = 0;

    @SerializedName("inspectionBusinessTypeShow")
    String inspectionBusinessTypeShow = "";

    public List<String> getUpFilePaths() {
        return upFilePaths;
    }

    public String getRegularInspectionTaskDetails_Id() {
        return regularInspectionTaskDetails_Id;
    }

    public String getInspectionEquipment_Id() {
        return inspectionEquipment_Id;
    }

    public String getDbInspectionItem_Id() {
        return dbInspectionItem_Id;
    }

    public String getDbInspectionItemShow() {
        return dbInspectionItemShow;
    }

    public int getInspectionResultsState() {
        return inspectionResultsState;
    }

    public String getInspectionResultsStateShow() {
        return inspectionResultsStateShow;
    }

    public int getInspectionTaskState() {
        return inspectionTaskState;
    }

    public String getInspectionTaskStateShow() {
        return inspectionTaskStateShow;
    }

    public String getInspectionConclusion() {
        return inspectionConclusion;
    }

    public String getInspectionDateTime() {
        return inspectionDateTime;
    }

    public String getInspectionDateTimeShow() {
        return inspectionDateTimeShow;
    }

    public String getBusinessId() {
        return businessId;
    }

    public int getInspectionBusinessType() {
        return inspectionBusinessType;
    }

    public String getInspectionBusinessTypeShow() {
        return inspectionBusinessTypeShow;
    }

    /**
     * Returns a color resource id, not a packed color value. State 10 gives green, 20 gives red,
     * 30 gives the 333 text color, and anything else, including the default 0, gives the 666
     * color. For example, a state of 20 returns R.color.colorText_red.
     */
    public int getInspectionResultsStateColor() {

        if (inspectionResultsState == 10)
            return R.color.colorText_green;
        if (inspectionResultsState == 20)
            return R.color.colorText_red;
        if (inspectionResultsState == 30)
            return R.color.colorText_333;

        return R.color.colorText_666;
    }

}
