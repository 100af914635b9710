/*
 * Base for request parameter objects: a subclass builds a parameter map, and getRequestBody turns
 * it into an OkHttp RequestBody through CreatRequestBody.
 */
package com.evvono.nd.xyfirecontrolapp.base;

import com.evvono.nd.xyfirecontrolapp.network.uitl.CreatRequestBody;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 请求参数封装基类：子类在map中放入参数或由请求Bean转换，getRequestBody()发送其JSON
 */
public abstract class BaseCmd {
    protected Map map = new HashMap();
    protected Gson gson = new Gson();

    public abstract Map getRequestMap();

    public RequestBody getRequestBody() {
        // Calls getRequestMap anew on each call.
        return CreatRequestBody.getRequestBody(getRequestMap());
    }
}
