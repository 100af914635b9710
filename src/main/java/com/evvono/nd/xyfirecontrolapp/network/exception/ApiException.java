/*
 * Checked exception for failed requests; the message is stored both as the Exception message and
 * in msg, so getMessage and getMsg agree.
 */
package com.evvono.nd.xyfirecontrolapp.network.exception;

/**
 * 请求失败：msg为提示信息，data为服务器返回的错误码（Integer），没有时为null
 */
public class ApiException extends Exception {
    private final String msg;
    private final Object data;

    public ApiException(String msg, Object data) {
        super(msg);
        this.msg = msg;
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
