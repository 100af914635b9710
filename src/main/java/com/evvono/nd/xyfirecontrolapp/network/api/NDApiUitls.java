/*
 * Lazily builds one NDApi implementation through RetrofitUtils and caches it in a static field.
 */
package com.evvono.nd.xyfirecontrolapp.network.api;

import android.content.Context;

import com.evvono.nd.xyfirecontrolapp.network.retrofit.RetrofitUtils;

public class NDApiUitls {

    /**
     * api服务器地址
     */
    public static String BaseUrl = "http://203.0.113.6:8181/";
    private static NDApi ndApi;

    /**
     * The context matters only on the first call; later calls reuse the cached proxy.
     */
    public static NDApi getApi(Context context) {
        if (ndApi == null) {
            ndApi = RetrofitUtils.get(context).retrofit().create(NDApi.class);
        }
        return ndApi;
    }
}
