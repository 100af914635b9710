/*
 * Application subclass that keeps the application context in a static field and lets a system
 * property replace the API base URL. It initializes the map and push SDKs at startup only when the
 * stored privacy consent is true.
 */
package com.evvono.nd.xyfirecontrolapp.application;

import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.umengpush.PushHelper;

public class NDApplication extends Application {
    /**
     * Null until onCreate runs; it holds the application context, not an activity.
     */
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
        // 首次启动在隐私政策弹窗同意后初始化地图和推送SDK，之后每次启动在此初始化
        if (new PreferencesService().getUserPrivacy()) {
            SDKInitializer.setAgreePrivacy(this, true);
            try {
                // An exception from map init is caught, so the push setup below still runs.
                SDKInitializer.initialize(this);
            } catch (BaiduMapSDKException baiduMapSDKException) {
            }
            PushHelper.preInit(this);
            PushHelper.init(this);
        }
    }
}
