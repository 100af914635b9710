/*
 * Puts the page number, page size and the given fireInspectionTheme_Id into the inherited map,
 * then returns that map as request parameters.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class GetFireSafetyDetails_PostCmd extends BaseCmd {

    int nowPage = 1;

    /**
     * Defaults to 200 entries in one page, starting from page 1.
     */
    int pageSize = 200;

    String id = "";

    public GetFireSafetyDetails_PostCmd(String id) {
        this.id = id;
    }

    @Override
    public Map getRequestMap() {
        map.put("nowPage", nowPage);
        map.put("pageSize", pageSize);
        map.put("fireInspectionTheme_Id", id);
        return map;
    }
}
