/*
 * Carries the id, summary and image paths that finish a training or exercise, and Gson writes each
 * under its @SerializedName key; the id and summary default to empty text.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain.requestBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 完成训练的请求数据Bean
 */

public class FinishTrainBean {


    /**
     * 训练或演习的id
     */
    @SerializedName("id")
    String id = "";

    /**
     * 训练或演习的总结
     */
    @SerializedName("trainingExerciseCompletion")
    String trainingExerciseCompletion = "";

    /**
     * 完成训练后图片的文件path
     */
    @SerializedName("trainingExerciseImgList")
    List<String> trainingExerciseImgList;

    public void setId(String id) {
        this.id = id;
    }

    public void setTrainingExerciseCompletion(String trainingExerciseCompletion) {
        this.trainingExerciseCompletion = trainingExerciseCompletion;
    }

    /**
     * The list reference is stored as passed. Until it is set the field stays null, which Gson
     * leaves out of the JSON by default.
     */
    public void setTrainingExerciseImgList(List<String> trainingExerciseImgList) {
        this.trainingExerciseImgList = trainingExerciseImgList;
    }
}
