package com.evvono.nd.xyfirecontrolapp.bizReform.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.GetReformListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a POST request map from a GetReformListBean.
 */
public class GetReformList_PostCmd extends BaseCmd {
    GetReformListBean getReformListBean;

    public GetReformList_PostCmd(GetReformListBean getReformListBean) {
        this.getReformListBean = getReformListBean;
    }

    @Override
    public Map getRequestMap() {
        // The JSON round trip through the inherited gson turns every serialized bean field into a
        // map entry under its JSON name.
        return gson.fromJson(gson.toJson(getReformListBean), HashMap.class);
    }
}
