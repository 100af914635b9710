/*
 * Request wrapper for resetting a password: it holds the account, phone, verification code and new
 * password, and getRequestMap copies them into the inherited map under matching keys.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

/**
 * 重置密码
 */
public class ResetPassWord_PostCmd extends BaseCmd {

    String account = "";
    String phone = "";
    String code = "";
    String password = "";
    String rePassword = "";

    public ResetPassWord_PostCmd(String account, String phone, String code, String password) {
        this.account = account;
        this.phone = phone;
        this.code = code;
        this.password = password;
        // The caller supplies the password only once, so rePassword always equals password and the
        // confirmation field can never differ.
        this.rePassword = password;
    }

    @Override
    public Map getRequestMap() {
        map.put("account", account);
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        map.put("rePassword", rePassword);
        return map;
    }
}
