/*
 * Returns the inherited map filled with paging parameters only, defaulting to page 1 with 100
 * entries per page.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class GetFireSafetyTemplateList_PostCmd extends BaseCmd {

    //页码
    int nowPage = 1;
    //每页展示数量
    int pageSize = 100;


    @Override
    public Map getRequestMap() {

        map.put("nowPage", nowPage);
        map.put("pageSize", pageSize);
        return map;
    }
}
