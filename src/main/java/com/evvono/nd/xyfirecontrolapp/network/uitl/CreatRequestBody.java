/*
 * Serializes any map to JSON with one shared Gson instance and wraps the text as an OkHttp request
 * body of media type application/json with UTF-8.
 */
package com.evvono.nd.xyfirecontrolapp.network.uitl;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreatRequestBody {
    static Gson gson = new Gson();

    public static RequestBody getRequestBody(Map map) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
        return requestBody;
    }
}
