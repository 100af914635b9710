// Stand-in for com.donkingliang.imageselector.utils.VersionUtils (ImageSelector, not served here), written from the
// app's calls.
package com.donkingliang.imageselector.utils;

import android.os.Build;

public class VersionUtils {
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
