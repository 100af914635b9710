/*
 * Builds the paged request for a user's joined projects, putting nowPage from the constructor and
 * a fixed pageSize of 10 into the inherited request map.
 */
package com.evvono.nd.xyfirecontrolapp.bizPersonWork.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

public class GetPersonJoinProject_PostCmd extends BaseCmd {


    private int nowPage = 1;//起始页数
    private int pageSize = 10;//分页行数

    public GetPersonJoinProject_PostCmd(int nowPage) {
        this.nowPage = nowPage;
    }

    @Override
    public Map getRequestMap() {
        map.put("nowPage", nowPage);
        map.put("pageSize",pageSize);

        return map;
    }
}
