/*
 * Wraps a RegisterProjectBean for the project registration request, turning it into a HashMap
 * through a Gson JSON round trip so its serialized field names become the map keys.
 */
package com.evvono.nd.xyfirecontrolapp.qrcode.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.qrcode.requestBean.RegisterProjectBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册工程cmd
 */
public class RegisterProject_PostCmd extends BaseCmd {

    RegisterProjectBean registerProjectBean;

    public RegisterProject_PostCmd(RegisterProjectBean registerProjectBean) {
        this.registerProjectBean = registerProjectBean;
    }

    @Override
    public Map getRequestMap() {
        return gson.fromJson(gson.toJson(registerProjectBean), HashMap.class);
    }
}
