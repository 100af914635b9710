package com.evvono.nd.xyfirecontrolapp.application;

import android.app.Application;
import android.content.Context;

import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

public class NDApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // api服务器地址可由系统属性 nd.api.url 指定
        NDApiUitls.BaseUrl = System.getProperty("nd.api.url", NDApiUitls.BaseUrl);
    }
}
