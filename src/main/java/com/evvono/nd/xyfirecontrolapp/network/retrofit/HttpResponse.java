/*
 * Gson fills these fields from the response JSON and no setters exist; code is an Integer, so it
 * stays null when the JSON has no code.
 */
package com.evvono.nd.xyfirecontrolapp.network.retrofit;

import com.google.gson.JsonElement;

/**
 * 所有接口返回的外层结构：success为是否成功，code为错误码，msg为提示信息，data为数据
 */
public class HttpResponse {
    private boolean success;
    private Integer code;
    private String msg;
    private JsonElement data;

    public boolean isSuccess() {
        return success;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
