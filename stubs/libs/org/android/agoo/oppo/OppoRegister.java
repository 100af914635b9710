// Stand-in for org.android.agoo.oppo.OppoRegister (Umeng vendor push channel, not served here), written from the app's calls: the stand-in push service has no vendor channels, so register does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
