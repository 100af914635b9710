/*
 * Request body for fetching project events, written to JSON by Gson under the @SerializedName
 * keys. Every field has a default: empty strings, node type PROJECT and time type DAY. A fresh
 * instance therefore carries those values until the setters overwrite them, which they do one
 * field at a time in any order.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.requestBean;

import com.google.gson.annotations.SerializedName;

/*
 * @description: 获取项目事件请求bean
 */
public class GetProjectEventBean {

    @SerializedName("projectId")
    String projectId = "";
    @SerializedName("nodeId")
    String nodeId = "";
    @SerializedName("nodeType")
    NodeType nodeType = NodeType.PROJECT;
    @SerializedName("startTime")
    String startTime = "";
    /**
     * The JSON key is the all-lower-case "endtime", unlike "startTime", and it must match what the
     * server expects.
     */
    @SerializedName("endtime")
    String endtime = "";
    @SerializedName("timeType")
    TimeType timeType = TimeType.DAY;

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeType(NodeType nodeType) {
        this.nodeType = nodeType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setTimeType(TimeType timeType) {
        this.timeType = timeType;
    }

    /**
     * Gson writes these enums by constant name, e.g. PROJECT as "PROJECT", so renaming a constant
     * changes the request.
     */
    enum NodeType {
        NAMROL, PROJECT, SYSTEM, MIDDLE, TAG
    }

    enum TimeType {
        YEAR, MONTH, DAY, HOUR
    }
}
