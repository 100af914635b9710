// Stand-in for org.android.agoo.huawei.HuaWeiRegister (Umeng vendor push channel, not served here), written from the app's calls: the stand-in push service has no vendor channels, so register does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
