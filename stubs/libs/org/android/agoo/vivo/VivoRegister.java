// Stand-in for org.android.agoo.vivo.VivoRegister (Umeng vendor push channel, not served here), written from the app's calls: the stand-in push service has no vendor channels, so register does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
