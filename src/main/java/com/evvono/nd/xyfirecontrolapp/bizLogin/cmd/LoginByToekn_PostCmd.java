/*
 * Request wrapper for token login: getRequestMap puts the id given to the constructor into the
 * inherited map under the key "id".
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin.cmd;

import com.evvono.nd.xyfirecontrolapp.base.BaseCmd;

import java.util.Map;

/**
 * 使用 Token 登录
 */
public class LoginByToekn_PostCmd extends BaseCmd {

    String id = "";

    public LoginByToekn_PostCmd(String id) {
        this.id = id;
    }

    @Override
    public Map getRequestMap() {
        map.put("id", id);
        return map;
    }
}
