/*
 * Table-shaped result of a site status query. hed holds the column headers and dat holds the rows
 * as untyped lists, while suc and err report success and the error text.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SiteProjectStatusResultBean {

    @SerializedName("dat")
    List<List> dat;
    @SerializedName("hed")
    List<String> hed;
    /**
     * The Java name differs from the JSON key "suc", so renaming this field does not affect
     * parsing.
     */
    @SerializedName("suc")
    boolean success = false;
    @SerializedName("err")
    String err = "";

    public List<List> getDat() {
        return dat;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErr() {
        return err;
    }

    public List<String> getHed() {
        return hed;
    }
}
