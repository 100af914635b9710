/*
 * Query parameters for the alarm record list, read back through getters when the request is built.
 * Every field starts with a default, so an unset bean still sends page 1 of 10 for a project node.
 */
package com.evvono.nd.xyfirecontrolapp.alarmRecord.requestBean;

/**
 * 历史报警记录查询参数（GET查询参数，见GetAlarmRecordList_GetCmd）。
 * 除eventType外都不能为null；eventType为null时不按事件类型查询。
 */
public class GetAlarmRecordListBean {
    //当前页
    private int pageNow = 1;
    //每页条数
    private int pageCount = 10;
    private String projectId = "";
    //节点id，nodeType为1时是项目id
    private String nodeId = "";
    //节点类型：1项目，4点位
    private int nodeType = 1;
    private String startTime = "";
    /**
     * Named endtime in lower case, unlike startTime, and the getter and setter keep that spelling.
     */
    private String endtime = "";
    private String eventType = null;

    public int getPageNow() {
        return pageNow;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    /**
     * pageCount is private and has no setter, so every request built from this bean asks for 10
     * rows per page.
     */
    public int getPageCount() {
        return pageCount;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}
