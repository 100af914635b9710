/*
 * Describes one entry in a record's processing history. Gson fills the integer dataType, its
 * server label and a nested ReformDetailsItemData. The two switch methods turn dataType, compared
 * against ReformState codes, into the role label and the content heading shown beside the entry.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.resultBean;

import com.google.gson.annotations.SerializedName;

public class ReformDetailsItem {
    public int getDataType() {
        return dataType;
    }

    /**
     * COCONFIRMOK and COCONFIRMREFUSE share one role label, as do CONFIRM and CONFIRMREREFORM; any
     * other code, including the constructor's 0, falls back to the generic operator label.
     */
    public String getDataTypePerson(){
        switch (dataType) {
            case ReformState.REPORTING:
                return "上报人";
            case ReformState.CONFIRM:
                return "确认人";
            case ReformState.COCONFIRMOK:
                return "维保确认人";
            case ReformState.REQUESTRESULT:
                return "提交人";
            case ReformState.RESULTAPPLY:
                return "审核人";
            case ReformState.COCONFIRMREFUSE:
                return "维保确认人";
            case ReformState.CONFIRMREREFORM:
                return "确认人";
            case ReformState.OVERDUEREFORM:
                return "发起人";
            case ReformState.STARTREFORM:
                return "整改人";
        }
        return "操作人";
    }

    /**
     * STARTREFORM returns "" so that entry has no content heading; the default label is the same
     * text OVERDUEREFORM returns.
     */
    public String getContentType(){
        switch (dataType) {
            case ReformState.REQUESTRESULT:
                return "整改内容";
            case ReformState.RESULTAPPLY:
                return "审核意见";
            case ReformState.OVERDUEREFORM:
                return "说明及建议";
            case ReformState.COCONFIRMREFUSE:
                return "备注";
            case ReformState.STARTREFORM:
                return "";
        }
        return "说明及建议";
    }
    public String getDataTypeShow() {
        return dataTypeShow;
    }

    @SerializedName("dataType")
    int dataType;

    @SerializedName("dataTypeShow")
    String dataTypeShow;
    /**
     * No constructor default, so getData returns null when the key is missing.
     */
    @SerializedName("data")
    ReformDetailsItemData data;



    public ReformDetailsItem() {
        this.dataType = 0;
        this.dataTypeShow = "";
    }


    public ReformDetailsItemData getData() {
        return data;
    }
}
