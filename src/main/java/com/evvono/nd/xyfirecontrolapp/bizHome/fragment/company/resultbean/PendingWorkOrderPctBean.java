/*
 * One work-order state entry: a state code, a count and a percentage, all as text. Display helpers
 * pad the count and percentage to fixed widths and map five known state codes to a label and a
 * colour resource; unknown states get empty text and the default colour.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

public class PendingWorkOrderPctBean {

    @SerializedName("state")
    String state = "";

    @SerializedName("value")
    String value = "";

    @SerializedName("percent")
    String percent = "";

    public String getState() {
        return state;
    }

    public String getValue() {
        // Right-pads value with spaces to six characters and stores the result back into the
        // field, so "12" becomes "12    "; longer values are left as they are.
        for (int i = value.length(); i < 6; i++)
            value += " ";
        return value;
    }

    public float getValueFloat() {
        // Returns 0 when Utils.strIsInteger rejects the text, otherwise its float value, so "25"
        // gives 25.0.
        if (Utils.strIsInteger(value)) {
            return Float.parseFloat(value);
        }
        return 0;
    }

    public String getPercent() {
        // Left-pads percent to four characters in place, so "5%" becomes "  5%"; as with getValue,
        // the padded text stays in the field.
        for (int i = percent.length(); i < 4; i++)
            percent = " " + percent;
        return percent;
    }

    public String getTypeStr() {
        String text = "";
        switch (state) {
            case "entry":
                text = "进行中";
                break;
            case "toBeDistributed":
                text = "待派发";
                break;
            case "toBeReceived":
                text = "待确认";
                break;
            case "hangUp":
                text = "挂起中";
                break;
            case "confirmed":
                text = "待进场";
                break;
            default:
                break;
        }
        return text;
    }

    public int getTypeColor() {
        // Returns a colour resource id, not a colour value; unknown states fall back to
        // colorText_333.
        switch (state) {
            case "entry":
                return R.color.colorText_green;
            case "toBeDistributed":
                return R.color.colorText_cyan;
            case "toBeReceived":
                return R.color.colorText_red;
            case "hangUp":
                return R.color.colorText_orange;
            case "confirmed":
                return R.color.colorText_blue;
            default:
                return R.color.colorText_333;
        }
    }
}
