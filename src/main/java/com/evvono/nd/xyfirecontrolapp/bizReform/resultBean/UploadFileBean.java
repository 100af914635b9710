/*
 * Wraps an upload response read by Gson: the JSON key "data" fills the field datas, and success
 * defaults to false so a response without that key reads as unsuccessful.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;

public class UploadFileBean {
    @SerializedName("success")
    boolean success;
    @SerializedName("data")
    BaseMapBean datas;

    public UploadFileBean() {
        this.success = false;

    }

    public boolean isSuccess() {
        return success;
    }

    public BaseMapBean getDatas() {
        return datas;
    }
}
