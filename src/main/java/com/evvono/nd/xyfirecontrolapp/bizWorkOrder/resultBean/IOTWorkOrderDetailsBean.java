/*
 * Holds one IoT work order's detail as parsed by Gson from JSON, and turns its raw codes into
 * display values. Each String field starts as an empty string, so a key absent from the JSON reads
 * as "" rather than null, while handleHistory has no default and stays null when absent. The
 * event-type code feeds two helpers: getEventTypeStr gives a text label and getAlarmEventTypeColor
 * gives an Android color resource id. getTagNameLocal trims the tag name, and every other getter
 * returns its field as stored.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

import java.io.Serializable;
import java.util.List;

/*
*  物联网工单详情
* */
public class IOTWorkOrderDetailsBean implements Serializable {

    @SerializedName("bsLabelId")
    String bsLabelId = "";
    @SerializedName("name")
    String name = "";
    @SerializedName("tagName")
    String tagName = "";
    @SerializedName("traVal")
    String traVal = "";
    @SerializedName("alarmEventType")
    String alarmEventType = "";// 事件类型：0：正常，1:控制事件 2:运行事件 3:报警事件 4:故障事件 5:恢复事件 6:通信事件 其余:其它事件
    @SerializedName("alarmTime")
    String alarmTime = "";
    @SerializedName("maintenanceCompanyName")
    String maintenanceCompanyName = "";
    @SerializedName("maintenanceSceneUserTel")
    String maintenanceSceneUserTel = "";
    @SerializedName("maintenanceSceneUserName")
    String maintenanceSceneUserName = "";
    @SerializedName("executorName")
    String executorName = "";
    @SerializedName("executorTel")
    String executorTel = "";
    @SerializedName("handleHistory")
    List<IOTWorkOrderHistoryBean> handleHistory;

    public String getBsLabelId() {
        return bsLabelId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the text after the first hyphen, so "X-Y-Z" gives "Y-Z". With no hyphen, indexOf
     * returns -1, the start index becomes 0 and the whole name comes back unchanged.
     */
    public String getTagNameLocal() {
        return tagName.substring(tagName.indexOf("-") + 1, tagName.length());
    }

    public String getTraVal() {
        return traVal;
    }

    public String getAlarmEventType() {
        return alarmEventType;
    }

    /**
     * Matches the code as a String, so "7" and any unlisted or empty value share the default
     * label. The same mapping appears in IOTWorkOrderHistoryBean.getEventTypeStr, and the two
     * should change together.
     */
    public String getEventTypeStr() {
        switch (alarmEventType) {
            case "0":
                return "正常";
            case "1":
                return "控制事件";
            case "2":
                return "运行事件";
            case "3":
                return "报警事件";
            case "4":
                return "故障事件";
            case "5":
                return "恢复事件";
            case "6":
                return "通信事件";
            case "7":
            default:
                return "其它事件";
        }
    }

    /**
     * Expects alarmEventType to hold a decimal integer, because Integer.parseInt throws
     * NumberFormatException otherwise, including for the empty default. 7 and any other unlisted
     * number map to the same colorText_7e8 resource.
     */
    public int getAlarmEventTypeColor() {

        switch (Integer.parseInt(alarmEventType)) {
            case 0: {
                return R.color.colorText_blue;
            }
            case 1: {
                return R.color.colorText_cyan;
            }
            case 2: {
                return R.color.colorText_green;
            }
            case 3: {
                return R.color.colorText_red;
            }
            case 4: {
                return R.color.colorText_orange;
            }
            case 5: {
                return R.color.colorText_dark_green;
            }
            case 6: {
                return R.color.colorText_pink;
            }
            case 7: {
                return R.color.colorText_7e8;
            }
            default: {
                return R.color.colorText_7e8;
            }
        }
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getMaintenanceCompanyName() {
        return maintenanceCompanyName;
    }

    public String getMaintenanceSceneUserName() {
        return maintenanceSceneUserName;
    }

    public String getMaintenanceSceneUserTel() {
        return maintenanceSceneUserTel;
    }

    public String getExecutorName() {
        return executorName;
    }

    public String getExecutorTel() {
        return executorTel;
    }

    public List<IOTWorkOrderHistoryBean> getHandleHistory() {
        return handleHistory;
    }
}
