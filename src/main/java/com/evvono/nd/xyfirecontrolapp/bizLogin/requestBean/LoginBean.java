/*
 * Carries the account and password entered at login; the empty constructor with setters lets it be
 * filled field by field, and the two-argument constructor builds it in one call.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin.requestBean;

/**
 * 登录参数：账号、密码
 */
public class LoginBean {
    private String account;
    private String password;

    public LoginBean() {
    }

    public LoginBean(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
