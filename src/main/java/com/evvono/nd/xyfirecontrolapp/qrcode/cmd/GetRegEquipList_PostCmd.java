/*
 * Wraps a GetRegEquipListBean for the registered-equipment list request. getRequestMap writes the
 * bean to JSON with Gson and reads it back as a HashMap keyed by the serialized field names.
 */
package com.evvono.nd.xyfirecontrolapp.qrcode.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.qrcode.requestBean.GetRegEquipListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 已经注册的设备列表cmd
 */
public class GetRegEquipList_PostCmd extends BaseCmd {

    GetRegEquipListBean getRegEquipListBean;

    public GetRegEquipList_PostCmd(GetRegEquipListBean getRegEquipListBean) {
        this.getRegEquipListBean = getRegEquipListBean;
    }

    @Override
    public Map getRequestMap() {
        return gson.fromJson(gson.toJson(getRegEquipListBean), HashMap.class);
    }
}
