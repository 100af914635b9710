/*
 * Converts a GetInspectTaskBean into request parameters by a Gson round trip, so the bean's
 * serialised fields become the entries of the map.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.GetInspectTaskBean;

import java.util.HashMap;
import java.util.Map;

public class GetInspectTaskList_PostCmd extends BaseCmd {
    GetInspectTaskBean getInspectTaskBean;

    public GetInspectTaskList_PostCmd(GetInspectTaskBean getInspectTaskBean) {
        this.getInspectTaskBean = getInspectTaskBean;
    }

    @Override
    public Map getRequestMap() {
        // The bean reference is kept, so each call builds a new HashMap from the bean's current
        // state, including changes made after construction.
        return gson.fromJson(gson.toJson(getInspectTaskBean), HashMap.class);
    }
}
