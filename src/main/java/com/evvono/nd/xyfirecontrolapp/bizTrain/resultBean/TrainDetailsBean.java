/*
 * Receives the detail of one training or exercise from the server. Gson fills each field from the
 * JSON key in its @SerializedName, and each getter returns the stored value unchanged. Fields
 * whose key the JSON lacks keep their initializers, so strings read as empty text and type reads
 * as 1. A JSON null still overwrites them. Many values come in pairs, a raw value and a display
 * one ending in Show or Str, such as status and statusShow.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain.resultBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainDetailsBean {

    @SerializedName("id")
    String id = "";

    @SerializedName("inputTimeShow")
    String inputTimeShow = "";

    @SerializedName("name")
    String name = "";

    @SerializedName("isStop")
    boolean isStop = false;

    @SerializedName("isStopShow")
    String isStopShow = "";

    @SerializedName("no")
    String no = "";

    @SerializedName("project_Id")
    String project_Id = "";

    @SerializedName("projectShow")
    String projectShow = "";

    /**
     * Defaults to 1, where TrainListItemBean defaults type to 0, so a detail whose JSON lacks this
     * key reports type 1.
     */
    @SerializedName("type")
    int type = 1;


    @SerializedName("typeShow")
    String typeShow = "";

    @SerializedName("trainingExerciseTheme")
    String trainingExerciseTheme = "";

    @SerializedName("content")
    String content = "";

    @SerializedName("trainingExerciseCompletion")
    String trainingExerciseCompletion = "";

    @SerializedName("trainingExerciseImg")
    String trainingExerciseImg = "";

    /**
     * Has no initializer, so getTrainingExerciseImgList returns null when the JSON lacks this key;
     * check it before iterating.
     */
    @SerializedName("trainingExerciseImgList")
    List<String> trainingExerciseImgList;

    @SerializedName("originator_Id")
    String originator_Id = "";

    @SerializedName("originatorType")
    String originatorType = "";

    @SerializedName("originatorShow")
    String originatorShow = "";

    @SerializedName("trainingExerciseTime")
    String trainingExerciseTime = "";

    @SerializedName("trainingExerciseTimeStr")
    String trainingExerciseTimeStr = "";

    @SerializedName("finishTime")
    String finishTime = "";

    @SerializedName("finishTimeStr")
    String finishTimeStr = "";

    @SerializedName("status")
    int status = 0;

    @SerializedName("statusShow")
    String statusShow = "";

    /**
     * Gson can build the bean through this no-argument constructor, so the field initializers run
     * before the JSON values are written over them.
     */
    public TrainDetailsBean() {
    }

    public String getId() {
        return id;
    }

    public String getInputTimeShow() {
        return inputTimeShow;
    }

    public String getName() {
        return name;
    }

    public boolean isStop() {
        return isStop;
    }

    public String getIsStopShow() {
        return isStopShow;
    }

    public String getNo() {
        return no;
    }

    public String getProject_Id() {
        return project_Id;
    }

    public String getProjectShow() {
        return projectShow;
    }

    public int getType() {
        return type;
    }

    public String getTypeShow() {
        return typeShow;
    }

    public String getTrainingExerciseTheme() {
        return trainingExerciseTheme;
    }

    public String getContent() {
        return content;
    }

    public String getTrainingExerciseCompletion() {
        return trainingExerciseCompletion;
    }

    public String getTrainingExerciseImg() {
        return trainingExerciseImg;
    }

    /**
     * Returns the bean's own list, so changes the caller makes to it show up in later calls.
     */
    public List<String> getTrainingExerciseImgList() {
        return trainingExerciseImgList;
    }

    public String getOriginator_Id() {
        return originator_Id;
    }

    public String getOriginatorType() {
        return originatorType;
    }

    public String getOriginatorShow() {
        return originatorShow;
    }

    public String getTrainingExerciseTime() {
        return trainingExerciseTime;
    }

    /**
     * Unlike the getters in TrainListItemBean, neither this getter nor getFinishTimeStr trims at a
     * space; both return the full stored string.
     */
    public String getTrainingExerciseTimeStr() {
        return trainingExerciseTimeStr;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getFinishTimeStr() {
        return finishTimeStr;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusShow() {
        return statusShow;
    }
}
