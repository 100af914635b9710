/*
 * Gson-mapped push message carrying a message id, which stays an empty string when the JSON omits
 * it, and a PushMsgBean payload read from the extra field.
 */
package com.evvono.nd.xyfirecontrolapp.umengpush.reciveBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.bizHome.resultBean.PushMsgBean;

public class UmengThridMsg {

    @SerializedName("msg_id")
    String msg_id = "";

    public String getMsg_id() {
        return msg_id;
    }

    @SerializedName("extra")
    PushMsgBean extra;

    public PushMsgBean getExtra() {
        return extra;
    }
}
