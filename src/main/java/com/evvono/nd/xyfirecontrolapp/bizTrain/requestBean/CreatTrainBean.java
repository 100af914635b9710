/*
 * Holds the fields of a new training request, which Gson writes under the key in each
 * @SerializedName once callers have filled it through the setters. Strings start as empty text and
 * type as 0, so any field left unset is still sent with that default.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain.requestBean;

import com.google.gson.annotations.SerializedName;

/**
 * 新建训练的请求数据bean
 */

public class CreatTrainBean {

    /**
     * 项目id
     */
    @SerializedName("project_Id")
    String project_Id = "";

    /**
     * 类别
     */
    @SerializedName("type")
    int type = 0;

    /**
     * 主题
     */
    @SerializedName("trainingExerciseTheme")
    String trainingExerciseTheme = "";

    /**
     * 训练要求/演习目标
     */
    @SerializedName("content")
    String content = "";

    /**
     * 训练/演习时间
     */
    @SerializedName("trainingExerciseTime")
    String trainingExerciseTime = "";

    public void setProject_Id(String project_Id) {
        this.project_Id = project_Id;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Type is the only field with a getter, so it is the one value other code can read back from
     * the bean.
     */
    public int getType() {
        return type;
    }

    public void setTrainingExerciseTheme(String trainingExerciseTheme) {
        this.trainingExerciseTheme = trainingExerciseTheme;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTrainingExerciseTime(String trainingExerciseTime) {
        this.trainingExerciseTime = trainingExerciseTime;
    }
}
