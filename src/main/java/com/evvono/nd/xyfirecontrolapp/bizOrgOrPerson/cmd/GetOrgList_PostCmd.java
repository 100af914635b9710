/*
 * Turns a GetOrgListBean into request parameters by round-tripping it through JSON: the bean is
 * serialized with the inherited Gson and parsed back as a plain HashMap keyed by the JSON field
 * names.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.requestBean.GetOrgListBean;

import java.util.HashMap;
import java.util.Map;

public class GetOrgList_PostCmd extends BaseCmd {

    GetOrgListBean getOrgListBean;

    public GetOrgList_PostCmd(GetOrgListBean getOrgListBean) {
        this.getOrgListBean = getOrgListBean;
    }

    @Override
    public Map getRequestMap() {
        String politicaljson=gson.toJson(this.getOrgListBean);
        HashMap req_map = gson.fromJson(politicaljson,HashMap.class);
        return req_map;
    }
}
