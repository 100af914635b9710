/*
 * Turns a project-list request bean into the request map by serialising it to JSON with gson and
 * reading that JSON back as a HashMap keyed by the SerializedName names.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.requestbean.GetCompantProjectListBean;

import java.util.HashMap;
import java.util.Map;

public class GetCompanyProjectList_PostCmd extends BaseCmd {

    public GetCompanyProjectList_PostCmd(GetCompantProjectListBean bean){
        this.bean = bean;
    }

    GetCompantProjectListBean bean;

    @Override
    public Map getRequestMap() {
        // Gson reads JSON numbers into an untyped map as Double, so nowPage 1 arrives in the map
        // as 1.0.
        return gson.fromJson(gson.toJson(bean), HashMap.class);
    }

}
