/*
 * Builds the query for one page of the training list, and Gson writes each field under its
 * @SerializedName key. Page number and size start at 1 and 10, and the number, project and
 * time-range filters start as empty text. Status is set from a string, but it stays 0 until
 * setStatus is called.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain.requestBean;

import com.google.gson.annotations.SerializedName;

/**
 * 获取训练列表的请求数据Bean
 */

public class GetTrainListBean {

    /**
     * 页码，默认1
     */
    @SerializedName("nowPage")
    int nowPage = 1;

    /**
     * 每页数量，默认10
     */
    @SerializedName("pageSize")
    int pageSize = 10;

    @SerializedName("no")
    String no = "";

    @SerializedName("project_Id")
    String project_Id = "";

    /**
     * 状态：传入空字符串时为-1
     */
    @SerializedName("status")
    int status = 0;

    @SerializedName("trainingExerciseTimeStart")
    String trainingExerciseTimeStart = "";

    @SerializedName("trainingExerciseTimeEnd")
    String trainingExerciseTimeEnd = "";

    /**
     * Leaves every field at its initializer, so a bean sent untouched asks for page 1 of 10 with
     * status 0.
     */
    public GetTrainListBean() {
    }

    public int getNowPage() {
        return nowPage;
    }

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setProject_Id(String project_Id) {
        this.project_Id = project_Id;
    }


    /**
     * Empty text maps to -1, and any other text goes through Integer.parseInt, so "2" gives 2.
     * Null throws a NullPointerException at equals, and non-numeric text throws
     * NumberFormatException.
     */
    public void setStatus(String status) {
        if (status.equals("")) {
            this.status = -1;
        } else {
            this.status = Integer.parseInt(status);
        }
    }

    public void setTrainingExerciseTimeStart(String trainingExerciseTimeStart) {
        this.trainingExerciseTimeStart = trainingExerciseTimeStart;
    }

    public void setTrainingExerciseTimeEnd(String trainingExerciseTimeEnd) {
        this.trainingExerciseTimeEnd = trainingExerciseTimeEnd;
    }
}
