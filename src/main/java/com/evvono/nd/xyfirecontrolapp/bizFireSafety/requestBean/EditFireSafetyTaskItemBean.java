/*
 * Request body for editing one inspection task item, serialized by Gson. It carries the item id,
 * its situation, measures and remark text, and two lists of uploaded file paths, one for the start
 * of the inspection and one for the end. The text fields default to "", while the lists stay null
 * until set, and Gson omits null fields by default.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.requestBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 消防安全检查 检查项信息
 */
public class EditFireSafetyTaskItemBean {

    @SerializedName("id")
    String id = "";
    @SerializedName("situation")
    String situation = "" ;                                     //情况
    @SerializedName("measures")
    String measures = "" ;                                      //对应措施
    @SerializedName("remark")
    String remark = "" ;                                        //备注

    /**
     * Has no initializer, so it stays null and is left out of the JSON until setFilePath is
     * called.
     */
    @SerializedName("filePath")
    List<String> filePath ;                               //审核资料地址（新开始上传图片）
    @SerializedName("filePathAtEnd")
    List<String> filePathAtEnd ;                          //审核资料地址（结束上传图片）

    public void setId(String id) {
        this.id = id;
    }

    public void setSituation(String situation) {
        this.situation = situation;
    }

    public void setMeasures(String measures) {
        this.measures = measures;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in the next
     * serialization.
     */
    public List<String> getFilePath() {
        return filePath;
    }

    public List<String> getFilePathAtEnd() {
        return filePathAtEnd;
    }

    /**
     * Stores the caller's list by reference without copying it, and a null argument removes the
     * key from the JSON again.
     */
    public void setFilePath(List<String> filePath) {
        this.filePath = filePath;
    }

    public void setFilePathAtEnd(List<String> filePathAtEnd) {
        this.filePathAtEnd = filePathAtEnd;
    }
}
