/*
 * Asks for a work order's details by its id. Paging is fixed to page 1 with a page size of 100,
 * and the id goes under the key "workOrder_Id" in the inherited map.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

/**
 * 获取工单详情
 */
public class GetWorkOrderDetails_PostCmd extends BaseCmd {

    String workOrder_Id;

    public GetWorkOrderDetails_PostCmd(String workOrder_Id) {
        this.workOrder_Id = workOrder_Id;
    }

    @Override
    public Map getRequestMap() {
        map.put("nowPage", 1);
        map.put("pageSize", 100);
        map.put("workOrder_Id", workOrder_Id);

        return map;
    }
}
