/*
 * Builds the report-list request map from a GetReportBean by serializing it to JSON and parsing
 * that back into a HashMap, so the map keys match the bean's JSON names.
 */
package com.evvono.nd.xyfirecontrolapp.bizReport.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizReport.requestBean.GetReportBean;

import java.util.HashMap;
import java.util.Map;

public class GetWorkReportList_PostCmd extends BaseCmd {

    GetReportBean getReportBean;

    public GetWorkReportList_PostCmd(GetReportBean getReportBean) {
        this.getReportBean = getReportBean;
    }

    @Override
    public Map getRequestMap() {
        return gson.fromJson(gson.toJson(getReportBean), HashMap.class);
    }
}
