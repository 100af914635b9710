/*
 * Turns a WorkOrderLocationBean into the parameter map for uploading a work order's location. The
 * bean is written to JSON with the inherited Gson instance and read back as a HashMap.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.requestBean.WorkOrderLocationBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 上传工单位置
 */
public class UploadWorkOrderLocation_PostCmd extends BaseCmd{

    WorkOrderLocationBean sendBean;

    public UploadWorkOrderLocation_PostCmd(WorkOrderLocationBean sendBean) {
        this.sendBean = sendBean;
    }

    @Override
    public Map getRequestMap() {

        Map map = gson.fromJson(gson.toJson(sendBean), HashMap.class);

        return map;
    }
}
