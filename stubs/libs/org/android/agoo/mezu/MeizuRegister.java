// Stand-in for org.android.agoo.mezu.MeizuRegister (Umeng vendor push channel, not served here), written from the app's calls: the stand-in push service has no vendor channels, so register does nothing.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
