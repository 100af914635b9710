/*
 * Request wrapper for asking for a verification code: getRequestMap puts the account and phone
 * given to the constructor into the inherited map.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

/**
 * 获取验证码
 */

public class SendCode_PostCmd extends BaseCmd {


    String account = "";
    String phone = "";

    public SendCode_PostCmd(String account, String phone) {
        this.account = account;
        this.phone = phone;
    }

    @Override
    public Map getRequestMap() {
        map.put("account", account);
        map.put("phone", phone);
        return map;
    }
}
