/*
 * Holds one category's read and unread push counts as Gson parses them; each field stays 0 when
 * its key is missing.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.requestBean;

import com.google.gson.annotations.SerializedName;

public class PushMsgReportBean  {

    @SerializedName(value = "pushLogCategory")
    int pushLogCategory=0;

    @SerializedName(value = "notReaded")
    int notReaded=0;

    @SerializedName(value = "readed")
    int readed=0;


    public int getPushLogCategory() {
        return pushLogCategory;
    }


    /**
     * Returns display text capped at two digits: an unread count of 150 gives "99+", and 7 gives
     * "7".
     */
    public String getNotReaded() {
        if(notReaded>99){
            return "99+";
        }else{
            return notReaded+"";
        }
    }

    public int getReaded() {
        return readed;
    }

}
