/*
 * Header of a create-task request: task id, name, project, duration, description, start time and
 * leader, each mapped to the key shown. All text fields start as "" and duration as 0, so every
 * field is sent even when never set. It is placed in CreateInspectTaskBean under
 * vmRegularInspectionTask.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean;

import com.google.gson.annotations.SerializedName;

/*
 *描述:创建巡检任务信息请求实体类
 */
public class vmRegularInspectionTaskBean {
    @SerializedName(value="id")
    String id = "";                                 //巡检任务Str为空

    @SerializedName(value="name")
    String name = "";                             //巡检任务名称

    @SerializedName(value="project_Id")
    String project_Id = "";                     //项目ID

    /**
     * Plain int with no range check, so any value, including 0 or a negative one, is sent
     * unchanged.
     */
    @SerializedName(value="duration")
    int duration = 0;                                   //每月几号

    @SerializedName(value="explain")
    String explain = "";                     //任务内容

    /**
     * Stored as free text; no date format is checked here.
     */
    @SerializedName(value="startDateTime")
    String startDateTime = ""; //开始时间

    @SerializedName(value="taskLeader_Id")
    String taskLeader_Id = "";             //负责人

    /**
     * No setter checks its input, so null can replace any of the empty-string defaults.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProject_Id(String project_Id) {
        this.project_Id = project_Id;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setTaskLeader_Id(String taskLeader_Id) {
        this.taskLeader_Id = taskLeader_Id;
    }
}
