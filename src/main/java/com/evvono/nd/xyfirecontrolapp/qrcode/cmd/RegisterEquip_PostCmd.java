/*
 * Wraps a RegisterEquipBean for both the register and re-register equipment requests.
 * getRequestMap round-trips the bean through Gson JSON into a HashMap keyed by its serialized
 * field names.
 */
package com.evvono.nd.xyfirecontrolapp.qrcode.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.qrcode.requestBean.RegisterEquipBean;

import java.util.HashMap;
import java.util.Map;

public class RegisterEquip_PostCmd extends BaseCmd {

    RegisterEquipBean registerEquipBean;

    public RegisterEquip_PostCmd(RegisterEquipBean registerEquipBean) {
        this.registerEquipBean = registerEquipBean;
    }

    @Override
    public Map getRequestMap() {
        return gson.fromJson(gson.toJson(registerEquipBean), HashMap.class);
    }
}
