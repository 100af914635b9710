/*
 * Serializable group of inspection task check records that share one equipment class, read from
 * JSON by Gson together with project, inspector and QR code display fields. The records themselves
 * are InspectTaskDetailBean instances. getEquipmentClassShow gives a fallback label when the class
 * text is empty.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

//任务详情：按设备类别分组
public class InspectTaskEquipClassBean implements Serializable {

    @SerializedName("equipmentClass_Id")
    String equipmentClass_Id = "";//设备类别

    @SerializedName("dbSystemProject_Id")
    String dbSystemProject_Id = "";//所属项目

    @SerializedName("dbSystemProjectShow")
    String dbSystemProjectShow = "";

    @SerializedName("inspectionUsersShow")
    String inspectionUsersShow = "";

    @SerializedName("equipmentClassShow")
    String equipmentClassShow = "";

    @SerializedName("qrCode")
    String qrCode = "";             //具体类别下的 二维码

    /**
     * Gson matches this capitalized field by the annotation key, not by its name. With no
     * initializer, the getter returns null when the key is absent.
     */
    @SerializedName("vmRegularInspectionTaskDetails")
    List<InspectTaskDetailBean> InspectionTaskDetails;


    public String getEquipmentClass_Id() {
        return equipmentClass_Id;
    }

    public String getDbSystemProject_Id() {
        return dbSystemProject_Id;
    }

    public String getDbSystemProjectShow() {
        return dbSystemProjectShow;
    }

    public String getInspectionUsersShow() {
        return inspectionUsersShow;
    }

    public String getEquipmentClassShow() {
        // Null or empty class text becomes a fixed custom label, so the getter always returns
        // non-empty text.
        if (equipmentClassShow == null || equipmentClassShow.equals(""))
            return "自定义";
        return equipmentClassShow;
    }

    public String getQrCode() {
        return qrCode;
    }

    public List<InspectTaskDetailBean> getInspectionTaskDetails() {
        return InspectionTaskDetails;
    }
}
