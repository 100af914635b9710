// Stand-in for com.baidu.mapapi.SDKInitializer (Baidu Map SDK, not served here), written from the app's calls (bizLogin/SplashActivity):
// the map stand-in needs no key, privacy agreement or native setup, so both calls do nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }
}
