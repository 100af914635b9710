/*
 * Turns a request bean into the request parameters: each bean field becomes a map entry.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizSystem.requestBean.GetRealAlarmListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 获取项目的报警事件
 */
public class GetRealAlarmList_PostCmd extends BaseCmd {
    GetRealAlarmListBean getRealAlarmListBean;
    public GetRealAlarmList_PostCmd(GetRealAlarmListBean getRealAlarmListBean) {
        this.getRealAlarmListBean = getRealAlarmListBean;
    }

    @Override
    public Map getRequestMap() {
        // Builds a new map by a JSON round trip instead of filling the inherited map; with Gson's
        // default mapping, numeric fields arrive as Double values.
        Map map = gson.fromJson(gson.toJson(getRealAlarmListBean), HashMap.class);
        return map;
    }
}
