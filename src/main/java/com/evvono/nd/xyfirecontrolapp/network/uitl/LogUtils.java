/*
 * Logs through android.util.Log under one fixed tag, with a separate on/off flag for each of the
 * five levels.
 */
package com.evvono.nd.xyfirecontrolapp.network.uitl;

import android.util.Log;

public class LogUtils {

    /**
     * All level flags start as true, so every level is logged until openLog(false) is called.
     */
    private static boolean allowD = true;
    private static boolean allowE = true;
    private static boolean allowI = true;
    private static boolean allowV = true;
    private static boolean allowW = true;
    /**
     * Every message from every level goes out under this single tag, so filtering by it shows all
     * of this class's output.
     */
    private static final String TAG = "YJSH";

    private LogUtils() {
        // 私有内部构造函数
    }

    /**
     * Sets all five level flags to the same value at once; this class offers no way to switch a
     * single level.
     */
    public static void openLog(boolean allow) {
        allowD = allow;
        allowE = allow;
        allowI = allow;
        allowV = allow;
        allowW = allow;
    }

    /**
     * 调试级别
     */
    public static void d(String msg) {
        // When the flag is off, the message is dropped before Log is called.
        if (!allowD) {
            return;
        }
        Log.d(TAG, msg);
    }

    /**
     * 错误级别
     */
    public static void e(String msg) {
        if (!allowE) {
            return;
        }
        Log.e(TAG, msg);
    }

    /**
     * 提示级别
     */
    public static void i(String msg) {
        if (!allowI) {
            return;
        }
        Log.i(TAG, msg);
    }

    /**
     * 详细级别
     */
    public static void v(String msg) {
        if (!allowV) {
            return;
        }
        Log.v(TAG, msg);
    }

    /**
     * 警告级别
     */
    public static void w(String msg) {
        if (!allowW) {
            return;
        }
        Log.w(TAG, msg);
    }
}
