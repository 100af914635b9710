/*
 * Builds the request parameters for a project event report over a span given in days.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;

import java.util.Map;

public class GetPro7DayEventReport_GetCmd extends BaseCmd {
    int runday = 0;
    String projectId;
    /**
     * runday arrives as text. Null or empty keeps the span at 0, and non-numeric text makes
     * parseInt throw NumberFormatException.
     */
    public GetPro7DayEventReport_GetCmd(String id,String runday) {
        projectId = id;
        if(runday!=null&& !runday.equals("")){
            this.runday  = Integer.parseInt(runday);
        }
    }

    @Override
    public Map getRequestMap() {
        map.put("projectId", projectId);
        map.put("nodeId", projectId);
        map.put("nodeType", 1);
        map.put("startTime", DateChoiceUtils.getDateBefore(runday));
        map.put("endtime",  DateChoiceUtils.getDateBefore(0));
        map.put("timeType",2);
        return map;
    }
}
