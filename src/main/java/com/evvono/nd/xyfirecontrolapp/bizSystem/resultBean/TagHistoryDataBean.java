/*
 * One history sample of a point. Gson fills the raw strings, and the getters turn trueValue into a
 * float and format recordTime as time and as date text through DateChoiceUtils.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;

import java.math.BigDecimal;

/**
 * 点位历史信息接口返回值
 */
public class TagHistoryDataBean {
    @SerializedName("trueValue")
    String trueValue = "";

    @SerializedName("showValue")
    String showValue = "";

    @SerializedName("recordTime")
    String recordTime = "";

    public void setTrueValue(String trueValue) {
        this.trueValue = trueValue;
    }

    public void setShowValue(String showValue) {
        this.showValue = showValue;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    /**
     * Rounds away from zero to two places before converting, so "1.231" gives 1.24 and "-1.231"
     * gives -1.24. Null or empty gives 0, and non-numeric text throws NumberFormatException.
     */
    public float getTrueValue() {
        float time = 0;
        if (trueValue != null && !trueValue.equals("")) {
            BigDecimal bigTime = new BigDecimal(trueValue);
            time  = bigTime.setScale(2, BigDecimal.ROUND_UP).floatValue();
        }
        return time;
    }



    public String getShowValue() {
        return showValue;
    }

    public String getRecordTimeHms() {
        return DateChoiceUtils.getTimeTeampHms(recordTime);
    }

    public String getRecordTimeYMD() {
        return DateChoiceUtils.getTimeTeampYMD(recordTime);
    }
}
