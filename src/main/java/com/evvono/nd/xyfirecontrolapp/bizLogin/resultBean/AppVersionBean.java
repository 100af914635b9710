/*
 * Gson model of a version-check reply; JSON keys that are absent leave the defaults "" and 0.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin.resultBean;

import com.google.gson.annotations.SerializedName;

public class AppVersionBean  {
    @SerializedName("version")
    String version = "";
    @SerializedName("versionCode")
    int versionCode = 0;

    public String getVersion() {
        return version;
    }

    /**
     * Splits on literal dots, so "2.0.1" gives {"2","0","1"}.
     */
    public String[] getVersionArray() {
        return version.split("\\.");
    }

    public int getVersionCode() {
        return versionCode;
    }
}
