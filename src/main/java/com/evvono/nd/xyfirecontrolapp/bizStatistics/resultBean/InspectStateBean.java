/*
 * Gson target holding two string-to-string maps, one under complete and one under waiting. Either
 * getter returns null when its key is missing from the JSON.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class InspectStateBean {
    @SerializedName("complete")
    HashMap<String,String> complete;
    @SerializedName("waiting")
    HashMap<String,String> waiting;

    public HashMap<String, String> getWaiting() {
        return waiting;
    }

    public HashMap<String, String> getComplete() {
        return complete;
    }
}
