/*
 * Holds one entry of an IoT work order's handling history, parsed by Gson and listed under
 * IOTWorkOrderDetailsBean.handleHistory. The executor's name and phone can arrive under either of
 * two JSON keys, so each is bound to two fields. The getters prefer the underscored field and fall
 * back to the camel-case one when it is null or empty. Raw codes are turned into display values:
 * the status code into a label, and the event-type code into a label and a drawable resource id.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

import java.io.Serializable;

/*
*
*
*       {
        "workOrder_Id": "dbf3d67f018d48f5804df446734f33db",
        "bsLabelId": "e0a7cce0530d460cbb364751f41b467e",
        "alarmEventType": "1",
        "alarmTime": "2022-02-28 14:30:27",
        "description": "押金是否",
        "spentTime": "3481",
        "workorderStatus": "50",
        "executorName": "分公司"
        }
* */
public class IOTWorkOrderHistoryBean implements Serializable {

    @SerializedName("workOrder_Id")
    String workOrder_Id = "";
    @SerializedName("bsLabelId")
    String bsLabelId = "";
    @SerializedName("alarmEventType")
    String alarmEventType = "";
    @SerializedName("alarmTime")
    String alarmTime = "";
    @SerializedName("description")
    String description = "";
    @SerializedName("spentTime")
    String spentTime = "";
    /**
     * Raw status code with no getter for it as stored; only getWorkorderStatus reads it, and that
     * returns its label.
     */
    @SerializedName("workorderStatus")
    String workorderStatus = "";
    @SerializedName("executor_Name")
    String executor_Name = "";//接口返回数据字段名不一致
    @SerializedName("executor_Tel")
    String executor_Tel = "";//接口返回数据字段名不一致
    @SerializedName("executorName")
    String executorName = "";
    @SerializedName("executorTel")
    String executorTel = "";

    public String getWorkOrder_Id() {
        return workOrder_Id;
    }

    public String getBsLabelId() {
        return bsLabelId;
    }

    public String getAlarmEventType() {
        return alarmEventType;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    /**
     * Known codes from 10 through 50 map to labels. Any other code, such as "99", is returned as
     * the raw string itself rather than a default label, so callers may see a number.
     */
    public String getWorkorderStatus() {
        switch (workorderStatus) {
            case "10":
                return "待派发";
            case "20":
                return "待接收";
            case "30":
                return "已确认";
            case "40":
                return "挂起";
            case "41":
                return "进场";
            case "42":
                return "撤销";
            case "50":
                return "完结";
            default:
                return workorderStatus;
        }
    }

    /**
     * Example: a record whose JSON carries only "executorName" leaves executor_Name at its ""
     * default, so the value of that second field is returned.
     */
    public String getExecutor_Name() {
        if (executor_Name == null || executor_Name.equals("")) {//接口返回数据字段名不一致
            return executorName;
        }
        return executor_Name;
    }

    //接口返回数据字段名不一致
    public String getExecutor_Tel() {
        // Uses the same fallback rule as getExecutor_Name, applied to the two phone fields.
        if (executor_Tel == null || executor_Tel.equals("")) {//接口返回数据字段名不一致
            return executorTel;
        }
        return executor_Tel;
    }

    /**
     * Requires alarmEventType to parse as a decimal integer, since Integer.parseInt throws
     * NumberFormatException on the empty default or on non-digits. 7 and every unlisted number
     * share icon_event_other.
     */
    public int getAlarmTypeIcon() {

        switch (Integer.parseInt(alarmEventType)) {
            case 0: {
                return R.drawable.icon_event_normal;
            }
            case 1: {
                return R.drawable.icon_event_control;
            }
            case 2: {
                return R.drawable.icon_event_run;
            }
            case 3: {
                return R.drawable.icon_event_alarm;
            }
            case 4: {
                return R.drawable.icon_event_faild;
            }
            case 5: {
                return R.drawable.icon_event_recovery;
            }
            case 6: {
                return R.drawable.icon_event_communication;
            }
            case 7: {
                return R.drawable.icon_event_other;
            }
            default: {
                return R.drawable.icon_event_other;
            }
        }
    }

    /**
     * Same String mapping as IOTWorkOrderDetailsBean.getEventTypeStr, with "7" and any unlisted
     * value falling into the default label.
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

    public String getDescription() {
        return description;
    }

    public String getSpentTime() {
        return spentTime;
    }
}
