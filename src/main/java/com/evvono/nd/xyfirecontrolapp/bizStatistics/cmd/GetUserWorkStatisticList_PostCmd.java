/*
 * Builds a paged request body for user work statistics: getRequestMap puts the constructor's page
 * number and a fixed page size of 10 into the inherited map and returns it.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class GetUserWorkStatisticList_PostCmd extends BaseCmd {
    private int nowPage = 1;
    private int pageSize = 10;

    public GetUserWorkStatisticList_PostCmd(int nowPage)
    {
        this.nowPage = nowPage;
    }

    @Override
    public Map getRequestMap()
    {
        map.put("nowPage", nowPage);
        map.put("pageSize", pageSize);
        return map;
    }
}
