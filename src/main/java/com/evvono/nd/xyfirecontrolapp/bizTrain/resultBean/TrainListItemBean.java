/*
 * Holds one row of the training list as Gson fills it from the JSON key in each @SerializedName.
 * Most getters return the stored value as is. getInputTimeShow, getFinishTimeStr and
 * getTrainingExerciseTimeStr instead cut their text at the first space, while
 * getTrainingExerciseTime and getFinishTime return the raw values whole. Initializers hold only
 * when a key is absent, since a JSON null overwrites them.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain.resultBean;

import com.google.gson.annotations.SerializedName;

public class TrainListItemBean {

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

    @SerializedName("type")
    int type = 0;


    /**
     * Defaults to the text "0" rather than empty text, so a row without this key shows "0" through
     * getTypeShow.
     */
    @SerializedName("typeShow")
    String typeShow = "0";

    @SerializedName("trainingExerciseTheme")
    String trainingExerciseTheme = "";

    /**
     * Only this list bean, not TrainDetailsBean, carries a report path.
     */
    @SerializedName("reportPath")
    String reportPath = "";

    @SerializedName("content")
    String content = "";

    @SerializedName("trainingExerciseCompletion")
    String trainingExerciseCompletion = "";

    @SerializedName("originator_Id")
    String originator_Id = "";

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

    public TrainListItemBean() {
    }


    public String getId() {
        return id;
    }

    public String getInputTimeShow() {
        // Null, empty text and text without a space fall through to the else branch unchanged.
        // Otherwise everything from the first space on is dropped, so "a b c" becomes "a". " a"
        // becomes empty text because the space is at index 0.
        if (inputTimeShow != null && !inputTimeShow.equals("") && inputTimeShow.contains(" ")) {
            return inputTimeShow.substring(0, inputTimeShow.indexOf(" "));
        } else {
            return inputTimeShow;
        }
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

    public String getReportPath() {
        return reportPath;
    }

    public String getContent() {
        return content;
    }

    public String getTrainingExerciseCompletion() {
        return trainingExerciseCompletion;
    }

    public String getOriginator_Id() {
        return originator_Id;
    }

    public String getOriginatorShow() {
        return originatorShow;
    }

    public String getTrainingExerciseTime() {
        return trainingExerciseTime;
    }

    /**
     * Returns the raw finish time untrimmed; only getFinishTimeStr below shortens its value.
     */
    public String getFinishTime() {
        return finishTime;
    }

    public String getFinishTimeStr() {
        // Makes the same cut as getInputTimeShow, keeping the text before the first space, so "x
        // y" gives "x". Null, empty or space-free values come back as stored.
        if (finishTimeStr != null && !finishTimeStr.equals("") && finishTimeStr.contains(" ")) {
            return finishTimeStr.substring(0, finishTimeStr.indexOf(" "));
        } else {
            return finishTimeStr;
        }
    }

    public String getTrainingExerciseTimeStr() {
        // Applies the same first-space cut to the Str value, whereas getTrainingExerciseTime above
        // returns the raw time whole.
        if (trainingExerciseTimeStr != null && !trainingExerciseTimeStr.equals("") && trainingExerciseTimeStr.contains(" ")) {
            return trainingExerciseTimeStr.substring(0, trainingExerciseTimeStr.indexOf(" "));
        } else {
            return trainingExerciseTimeStr;
        }
    }

    public int getStatus() {
        return status;
    }

    public String getStatusShow() {
        return statusShow;
    }
}
