// Stand-in for org.android.agoo.xiaomi.MiPushRegistar (Umeng vendor push channel, not served here), written from the app's calls: the stand-in push service has no vendor channels, so register does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
