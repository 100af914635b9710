/*
 * Builds the login request map from a LoginBean by serializing it to JSON with the inherited gson
 * and parsing that JSON back into a HashMap.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;
import com.evvono.nd.xyfirecontrolapp.bizLogin.requestBean.LoginBean;

import java.util.HashMap;
import java.util.Map;

public class Login_PostCmd extends BaseCmd {
    LoginBean loginBean;

    public Login_PostCmd(LoginBean loginBean) {
        this.loginBean = loginBean;
    }

    @Override
    public Map getRequestMap() {
        return gson.fromJson(gson.toJson(loginBean), HashMap.class);
    }
}
