/*
 * Read-only Gson target for one point's status under a site project, keyed by short JSON names.
 * Text fields default to empty strings and number fields to 0, so a key missing from the reply
 * leaves that default instead of null. Nothing is derived, and each getter returns its field as
 * parsed.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

import com.google.gson.annotations.SerializedName;

/**
 * 站点下的项目状态信息
 */
public class SiteProjectStatusBean {

    @SerializedName("id")
    String id = "";

    @SerializedName("nm")
    String name = "";

    /**
     * Bound to the same tn key that RealAlarmBean reads into allName, but here the text is
     * returned without trimming.
     */
    @SerializedName("tn")
    String tagName = "";

    @SerializedName("poId")
    String poId = "";

   @SerializedName("pId")
    String pId = "";

    @SerializedName("sysId")
    String sysId = "";

    @SerializedName("eqId")
    String eqId = "";

    @SerializedName("tv")
    String tv = "";

    /**
     * Bound to the key ms, not msg.
     */
    @SerializedName("ms")
    String msg = "";

    /**
     * Declared as int, so a JSON null leaves 0 in place, and a non-integer value makes Gson fail
     * the parse with JsonSyntaxException.
     */
    @SerializedName("rs")
    int rs = 0;

    @SerializedName("lm")
    int lm = 0;

    @SerializedName("rv")
    int rv = 0;

    @SerializedName("nt")
    int nt = 0;

    @SerializedName("dt")
    int dt = 0;

    @SerializedName("ww")
    int ww = 0;

    /**
     * Here art, nvt and at are plain ints, unlike RealAlarmBean, where art and nvt are Integer and
     * at is a String.
     */
    @SerializedName("art")
    int art = 0;

    @SerializedName("arv")
    int arv = 0;

    @SerializedName("nvt")
    int nvt = 0;

    @SerializedName("et")
    int et = 0;

    @SerializedName("at")
    int at = 0;

    @SerializedName("idx")
    int idx = 0;

    @SerializedName("vt")
    int vt = 0;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTagName() {
        return tagName;
    }

    public String getPoId() {
        return poId;
    }

    public String getpId() {
        return pId;
    }

    public String getSysId() {
        return sysId;
    }

    public String getEqId() {
        return eqId;
    }

    public String getTv() {
        return tv;
    }

    public String getMsg() {
        return msg;
    }

    public int getRs() {
        return rs;
    }

    public int getLm() {
        return lm;
    }

    public int getRv() {
        return rv;
    }

    public int getNt() {
        return nt;
    }

    public int getDt() {
        return dt;
    }

    public int getWw() {
        return ww;
    }

    public int getArt() {
        return art;
    }

    public int getArv() {
        return arv;
    }

    public int getNvt() {
        return nvt;
    }

    public int getEt() {
        return et;
    }

    public int getAt() {
        return at;
    }

    public int getIdx() {
        return idx;
    }

    public int getVt() {
        return vt;
    }
}
