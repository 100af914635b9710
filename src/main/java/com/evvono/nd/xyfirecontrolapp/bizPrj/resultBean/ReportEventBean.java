/*
 * One event-type count in an event report, with helpers that map the numeric type to a Chinese
 * label and to a color resource for display. Both helpers switch on the same codes, 1 to 6 for
 * specific event kinds plus 0. Unknown codes fall to a catch-all label and to the default dark
 * text color.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

public class ReportEventBean {

    @SerializedName("eventType")
    int eventType = 0;
    @SerializedName("count")
    int count = 0;

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Codes 0 to 6 each get a fixed label, for example 3 gives "报警" (alarm) and 4 gives "故障"
     * (fault). Any other value, such as 7 or -1, gives "其它" (other).
     */
    public String getEventTypeStr() {
        String tyepStr;
        switch (eventType) {
            case 0:
                tyepStr = "无";
                break;
            case 1:
                tyepStr = "控制";
                break;
            case 2:
                tyepStr = "运行";
                break;
            case 3:
                tyepStr = "报警";
                break;
            case 4:
                tyepStr = "故障";
                break;
            case 5:
                tyepStr = "恢复";
                break;
            case 6:
                tyepStr = "通信";
                break;
            default:
                tyepStr = "其它";
                break;
        }
        return tyepStr;
    }

    /**
     * Returns a color resource id rather than a color value, so callers must resolve it through
     * resources. Code 5 gives colorText_green, for example. Code 0 and every unknown code share
     * colorText_333, even though the label method gives them different texts.
     */
    public int getEventTypeColor() {
        int colorId;
        switch (eventType) {
            case 1:
                colorId = R.color.colorText_cyan;
                break;
            case 2:
                colorId = R.color.colorText_blue;
                break;
            case 3:
                colorId = R.color.colorText_red;
                break;
            case 4:
                colorId = R.color.colorText_orange;
                break;
            case 5:
                colorId = R.color.colorText_green;
                break;
            case 6:
                colorId = R.color.colorText_pink;
                break;
            // Case 0 is grouped with default only to make its mapping explicit; removing it leaves
            // the result the same.
            case 0:
            default:
                colorId = R.color.colorText_333;
                break;
        }
        return colorId;
    }
}
