/*
 * Wraps a single id under the key "id"; InspectDetailsPresenter sends it to fetch one task as an
 * InspectTaskTypeListBean.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class GetInspectTaskTypeList_PostCmd extends BaseCmd {
    String id;

    public GetInspectTaskTypeList_PostCmd(String id) {
        this.id = id;
    }

    @Override
    public Map getRequestMap() {
        map.put("id", id);
        return map;
    }
}
