/*
 * Holds one real-time alarm record that Gson reads from short JSON keys, and turns its numeric
 * codes into display text and Android resource ids. nvt drives getAlarmValTypeStr and getMsg. art
 * drives getAlarmTypeStr, getAlarmEventTypeColor and getAlarmTypeIcon, which share the codes 0 to
 * 6 with a fallback for any other value. getAllName trims a prefix from the tn text.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

/**
 * 实时告警信息
 */
public class RealAlarmBean {

    @SerializedName("projectId")
    String projectId = "";

    @SerializedName("projectName")
    String projectName = "";

    @SerializedName("id")
    String id = "";

    @SerializedName("nm")
    String name = "";

    @SerializedName("tn")
    String allName = "";

    @SerializedName("rv")
    String rv = "";

    @SerializedName("tv")
    String tv = "";

    @SerializedName("arv")
    String arv = "";

    @SerializedName("av")
    String av = "";

    @SerializedName("nvt")
    Integer nvt = 0;

    @SerializedName("at")
    String at = "";

    /**
     * Starts as null, unlike nvt, so the three art-based switches need the reply to carry art;
     * switching on a null Integer unboxes it and throws NullPointerException.
     */
    @SerializedName("art")
    Integer art = null;

    @SerializedName("msg")
    String msg = "";

    @SerializedName("aof")
    String aof = "";

    @SerializedName("as")
    String as = "";

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the text after the first hyphen, so "A-B-C" gives "B-C". With no hyphen, indexOf
     * gives -1, the start becomes 0 and the whole string comes back unchanged. Null and empty
     * values are returned as they are.
     */
    public String getAllName() {
        if (allName == null || allName.equals(""))
            return allName;
        else
            return allName.substring(allName.indexOf("-") + 1, allName.length());
    }

    public String getRv() {
        return rv;
    }

    public String getTv() {
        return tv;
    }

    public String getArv() {
        return arv;
    }

    public String getAv() {
        return av;
    }

    public Integer getNvt() {
        return nvt;
    }

    /**
     * Maps the nvt codes 1, 2, 3, 4 and 10 to their labels; 0 and every other code fall to the
     * default normal label. nvt defaults to 0, but an explicit JSON null would make the switch
     * throw NullPointerException.
     */
    public String getAlarmValTypeStr() {
        String e;
        switch (nvt) {
            case 1:
                e = "开关量报警";
                break;
            case 2:
                e = "限值量高限";
                break;
            case 3:
                e = "限值量低限";
                break;
            case 4:
                e = "状态量报警";
                break;
            case 10:
                e = "离线";
                break;
            default:
                e = "正常";
                break;
        }
        return e;
    }

    public String getAt() {
        return at;
    }

    public Integer getArt() {
        return art;
    }

    public String getAlarmTypeStr() {
        String mType;
        switch (art) {
            case 0:
                mType = "无事件";
                break;
            case 1:
                mType = "控制事件";
                break;
            case 2:
                mType = "运行事件";
                break;
            case 3:
                mType = "报警事件";
                break;
            case 4:
                mType = "故障事件";
                break;
            case 5:
                mType = "恢复事件";
                break;
            case 6:
                mType = "通信事件";
                break;
            default:
                mType = "其它事件";
                break;
        }
        return mType;
    }


    /**
     * Returns a color resource id, not a resolved color value, so it has to be resolved through
     * Android resources before use. The cases line up one for one with getAlarmTypeStr; for
     * example, art 3 gives colorText_red.
     */
    public int getAlarmEventTypeColor() {
        int colorRes;
        switch (art) {
            case 0:
                colorRes = R.color.colorText_blue;
                break;
            case 1:
                colorRes = R.color.colorText_cyan;
                break;
            case 2:
                colorRes = R.color.colorText_green;
                break;
            case 3:
                colorRes = R.color.colorText_red;
                break;
            case 4:
                colorRes = R.color.colorText_orange;
                break;
            case 5:
                colorRes = R.color.colorText_dark_green;
                break;
            case 6:
                colorRes = R.color.colorText_pink;
                break;
            default:
                colorRes = R.color.colorText_7e8;
                break;
        }
        return colorRes;
    }

    /**
     * Picks the drawable id for the same art codes, and any code outside 0 to 6 gets the
     * other-event icon.
     */
    public int getAlarmTypeIcon() {
        int colorRes;
        switch (art) {
            case 0:
                colorRes = R.drawable.icon_event_normal;
                break;
            case 1:
                colorRes = R.drawable.icon_event_control;
                break;
            case 2:
                colorRes = R.drawable.icon_event_run;
                break;
            case 3:
                colorRes = R.drawable.icon_event_alarm;
                break;
            case 4:
                colorRes = R.drawable.icon_event_faild;
                break;
            case 5:
                colorRes = R.drawable.icon_event_recovery;
                break;
            case 6:
                colorRes = R.drawable.icon_event_communication;
                break;
            default:
                colorRes = R.drawable.icon_event_other;
                break;
        }
        return colorRes;
    }


    /**
     * Replaces the server msg with fixed normal and offline labels for nvt 0 and 10, so the
     * server's text shows only for other states; for example, nvt 2 returns msg as received.
     */
    public String getMsg() {
        String eventMag;
        switch (nvt) {
            case 0:
                eventMag = "正常";
                break;
            case 10:
                eventMag = "离线";
                break;
            default:
                eventMag = msg;
                break;
        }
        return eventMag;
    }

    public String getAof() {
        return aof;
    }
}
