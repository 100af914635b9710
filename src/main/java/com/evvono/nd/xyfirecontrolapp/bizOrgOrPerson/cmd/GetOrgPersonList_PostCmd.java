/*
 * Converts a GetOrgPersonListBean into a parameter map by serializing it to JSON with the
 * inherited Gson and parsing that back into a HashMap; with Gson's default parsing, numeric fields
 * come back as Double values.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.requestBean.GetOrgPersonListBean;

import java.util.HashMap;
import java.util.Map;

public class GetOrgPersonList_PostCmd extends BaseCmd {
    //请求bean
    GetOrgPersonListBean getOrgPersonListBean;

    public GetOrgPersonList_PostCmd(GetOrgPersonListBean getOrgPersonListBean) {
        this.getOrgPersonListBean = getOrgPersonListBean;
    }

    @Override
    public Map getRequestMap() {
        String politicaljson=gson.toJson(this.getOrgPersonListBean);
        HashMap req_map = gson.fromJson(politicaljson,HashMap.class);
        return req_map;
    }
}
