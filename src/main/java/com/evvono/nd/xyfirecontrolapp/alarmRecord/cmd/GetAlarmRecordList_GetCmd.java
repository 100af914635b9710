/*
 * Flattens a GetAlarmRecordListBean into the request map that the presenter passes to
 * getProjectAlarmRecordList. The paging, project, node and time fields are always written, and
 * eventType only when it is set.
 */
package com.evvono.nd.xyfirecontrolapp.alarmRecord.cmd;

import com.evvono.nd.xyfirecontrolapp.alarmRecord.requestBean.GetAlarmRecordListBean;
import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class GetAlarmRecordList_GetCmd extends BaseCmd {
    GetAlarmRecordListBean bean;
    public GetAlarmRecordList_GetCmd(GetAlarmRecordListBean bean) {

        this.bean = bean;
    }
    @Override
    public Map getRequestMap() {
        // Writes into the map inherited from BaseCmd, so a key that is already present is
        // overwritten.
        map.put("pageNow",bean.getPageNow());
        map.put("pageCount",bean.getPageCount());
        map.put("projectId",bean.getProjectId());
        map.put("nodeId",bean.getNodeId());
        map.put("nodeType",bean.getNodeType());
        map.put("startTime",bean.getStartTime());
        map.put("endtime",bean.getEndtime());
        // A null eventType leaves the key out of the map instead of sending a null value.
        if(bean.getEventType() != null){
            map.put("eventType",bean.getEventType());
        }

        return map;
    }

}
