/*
 * Models one monitored point of a device as Gson parses it from short JSON keys, and derives what
 * the UI shows for it. The raw value rv, the translated value tv and the codes nvt (alarmValType)
 * and art (alarmEventType) feed the display helpers. getMsg picks the message text, getSubAnUnit
 * takes the unit from tv, and getTagResIdByName picks an icon by keywords in the name.
 * getTagBackgroundID picks a background either from a status that getTagStatus derives or straight
 * from alarmEventType. The run-feedback flag, last-count bean and index list are client state set
 * through setters.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class DeviceTagBean  implements Serializable {

    /**
     * Each instance gets its own list; setIndex stores the caller's list itself in its place.
     */
    List<Integer> index = new ArrayList<>();
    public List<Integer> getIndex() { return index; }
    public void setIndex(List<Integer> index) { this.index = index; }


    RunlabLastCountBean runlabLastCountBean;
    boolean             isHasRunfeedback       = false;
    public void setHasRunfeedback(boolean hasRunfeedback) { isHasRunfeedback = hasRunfeedback; }
    public boolean isHasRunfeedback() { return isHasRunfeedback; }

    /**
     * getTagStatus overwrites this on every call, so it holds only the latest derived status.
     */
    Integer              tagStatus                 = 0;
    public RunlabLastCountBean getRunlabLastCountBean() { return runlabLastCountBean; }
    public void setRunlabLastCountBean(RunlabLastCountBean runlabLastCountBean) { this.runlabLastCountBean = runlabLastCountBean; }


    @SerializedName("id") String id                = "";
    public String getId() { return id; }

    @SerializedName("nm") String name              = "";
    public String getName() { return name; }
    @SerializedName("tn") String allName           ="";
    public String getAllName() { return allName; }

    @SerializedName("dt") int dataStructType = 0;
    public int getDataStructType() { return dataStructType; }

    @SerializedName("rv") String realValue     = "";
    /**
     * Reports an empty raw value as "-1"; getTagStatus reads the field directly and never sees
     * this substitute.
     */
    public String getRealValue() {
       if(!realValue.equals("") && realValue!=null)        return realValue;
       else return "-1";
    }
    public void setRealValue(String realValue) { this.realValue = realValue; }

    @SerializedName("tv") String translateValue = "";
    public String getTranslateValue() { return translateValue; }
    public void setTranslateValue(String translateValue) { this.translateValue = translateValue; }

    @SerializedName("arv")    String alarmRealValue     = "";
    @SerializedName("av")    String alarmValue  = "";
    @SerializedName("nvt")    int alarmValType   = 0;
    public void setAlarmValType(int alarmValType) { this.alarmValType = alarmValType; }
    @SerializedName("art")    int alarmEventType   = 0;

    public int getAlarmEventType() { return alarmEventType; }
    public void setAlarmEventType(int alarmEventType) { this.alarmEventType = alarmEventType; }
    public int getAlarmValType() { return alarmValType; }

    @SerializedName("ms")    String markSupply  = "";
    @SerializedName("at") long alarmTime = 0;
    @SerializedName("et") int  equipType = 0;
    @SerializedName("msg")    String msg  = "";
    /**
     * alarmValType 0 always reads 正常 (normal) and 10 reads 离线 (offline), whatever the server sent;
     * every other type returns the msg field, which defaults to an empty string.
     */
    public String getMsg() {
        switch (alarmValType){
            case 0 : return "正常";
            case 10 : return  "离线";
            default : return msg;
        }
    }
    public void setMsg(String msg) { this.msg = msg; }

    // Trailing non-digit part of the translated value, e.g. the unit
    public String getSubAnUnit(){
        if(translateValue!=null && translateValue.length()>=1) {
            Pattern pattern = Pattern.compile("\\d");
            int anInt = -1;
            // Scans back from the last character to the last digit; for "23.5℃" the digit '5' sits
            // at index 3, so the substring from 4 gives "℃". With no digit anInt stays -1 and the
            // whole string comes back, and a value that ends in a digit gives an empty string.
            for (int i = translateValue.length() - 1; i >= 0; i--) {
                if (pattern.matcher(translateValue.charAt(i) + "").find()) {
                    anInt = i;
                    break;
                }
            }
            return translateValue.substring(anInt + 1, translateValue.length());
        }else return "";
    }

    @SerializedName("aof") String deviationRate = "";
    @SerializedName("as") String standardValueInterval = "";
    @SerializedName("ww") int    ww = 0;
    @SerializedName("rs") int    rs = 0;

    public int getWw() { return ww; }

    public int getRs() { return rs; }


    /**
     * Checks run top to bottom and the first match returns, so order matters: the phase-current
     * checks (A相电流) come before the generic A相 plus 电压 pair, and any name containing 开关 (switch)
     * returns the switch icon before any later check runs.
     */
    public int getTagResIdByName() {
        if(name.contains("开关") ) {
            return R.drawable.icon_tag_switch;
        }else if(name.contains("A相电流") ){
            return R.drawable.icon_fire_hydrant_ec_a;
        }else if(name.contains("B相电流")  ){
            return R.drawable.icon_fire_hydrant_ec_b;
        }else if(name.contains("C相电流") ){
            return R.drawable.icon_fire_hydrant_ec_c;
        }else if(name.contains("A相") && name.contains("电压")){
            return R.drawable.icon_fire_hydrant_ev_a;
        }else if(name.contains("B相") && name.contains("电压")  ){
            return R.drawable.icon_fire_hydrant_ev_b;
        }else if(name.contains("C相") && name.contains("电压") ){
            return R.drawable.icon_fire_hydrant_ev_c;
        }else if(name.contains("运行反馈")  ){
            return R.drawable.icon_fire_hydrant_run;
        }else if(name.contains("有功电度") ){
            return R.drawable.icon_active_kwh;
        }else if(name.contains("累计电量") ){
            return R.drawable.icon_addup_energy;
        }else if(name.contains("功率") ){
            return R.drawable.icon_fire_hydrant_power;
        }else if(name.contains("故障告警") ) {
            return R.drawable.icon_wireless_fault;
        }else if(name.contains("信噪比") ){
            return R.drawable.icon_wireless_signal;
        }else if(name.contains("信号强度") ){
            return R.drawable.icon_wireless_sigal_intensity;
        }else if(name.contains("烟雾浓度") ){
            return R.drawable.icon_wireless_smoke_concentration;
        }else if(name.contains("防拆") ){
            return R.drawable.icon_anti_tamper;
        }else if(name.contains("电池电量")  ){
            return R.drawable.icon_wireless_power;
        }else if(name.contains("水位")){
            return R.drawable.icon_water_lv;
        }else if(name.contains("储量")){
            return R.drawable.icon_water_reserves;
        }else if(name.contains("电能")){
            return R.drawable.icon_electric_energy;
        }else if(name.contains("管网压力") ) {
            return R.drawable.icon_stream_pa;
        }else if(name.contains("不利点压力")){
            return R.drawable.icon_un_stream_pa;
        }else if(name.contains("感烟") ){
            // Only the exact name 光电感烟 (photoelectric smoke) gets its own icon; any other name
            // containing 感烟 gets the generic smoke icon.
            switch (name){
                case "光电感烟" : return R.drawable.icon_light_somke;
                default : return R.drawable.icon_smoke_normal;
            }
        }else if(name.contains("泵") ){
            // Only the three exact pump names return here; other names containing 泵 leave the
            // switch and go on to the fan, valve and exact-name checks below.
            switch (name){
                case "消火栓泵" : return R.drawable.icon_pump_fire;
                case "喷淋泵" : return R.drawable.icon_pump_spray;
                case "稳压泵" : return R.drawable.icon_pump_pressure;
                default:
                    break;
            }
        }
        // Unmatched pumps and valves fall through to the checks below
        if(name.contains("风机") ){
            // Every name containing 风机 (fan) returns here: the exact names 送风风机 and 排烟风机 get
            // specific icons, and all other fans get the generic fan icon.
            switch (name){
                case "送风风机" : return R.drawable.icon_fan_wind;
                case "排烟风机" : return R.drawable.icon_fan_smoke;
                default:
                    return R.drawable.icon_fan_new;
            }
        }else if(name.contains("阀")){
            switch (name){
                case "电磁阀" : return R.drawable.icon_valve_elect;
                case "排烟阀" : return R.drawable.icon_valve_smoke;
                case "防火阀" : return R.drawable.icon_valve_fire;
                case "送风阀" : return R.drawable.icon_valve_wind;
                case "信号蝶阀" : return R.drawable.icon_valve_signal;
                default:
                    break;
            }
        }
        // Last stage: checks the roller-door and water-flow-indicator keywords, then exact full
        // names, and gives the unknown-tag icon to anything left.
        if(name.contains("卷帘门")){
            return R.drawable.icon_door_roll;
        }else if(name.contains("水流指示")){
            return R.drawable.icon_indicator_water;
        }else {
            switch (name){
                case "门灯" : return R.drawable.icon_door_light;
                case "电梯" : return R.drawable.icon_fire_elevator;
                case "消防电话" : return R.drawable.icon_fire_phone;
                case "消火栓" : return R.drawable.icon_tag_fire_hydrant;
                case "输入模块" : return R.drawable.icon_input_model;
                case "输出模块" : return R.drawable.icon_output_model;
                case "防火门" : return R.drawable.icon_door_fire;
                case "讯响器" : return R.drawable.icon_tag_radio;
                case "复合探测器" : return R.drawable.icon_tag_detector;
                case "手动按钮" : return R.drawable.icon_tag_hand_button;
                case "消防广播" : return R.drawable.icon_tag_broadcast;
                case "差定温" : return R.drawable.icon_tag_temper;
                case "手报" : return R.drawable.icon_hand_alert;
                case "感温电缆" : return R.drawable.icon_cable_ts;
                case "压力开关" : return R.drawable.icon_press_switch;
                default:
                    return R.drawable.icon_unkonw_tag;
            }
        }
    }

    /**
     * Tags whose markSupply is FIRE_EQUIP are coloured by the status getTagStatus derives, where
     * 10 means outline and unlisted statuses mean normal. All other tags go by alarmEventType,
     * where unlisted codes mean outline. The two tables differ; for example, 1 means action on the
     * first path but supervise on the second.
     */
    public int getTagBackgroundID(){
        if(markSupply.equals("FIRE_EQUIP")){
            switch (getTagStatus() ){
                case 1: return  R.drawable.bg_fire_alarm_tag_action;
                case 2: return  R.drawable.bg_fire_alarm_tag_error;
                case 3: return  R.drawable.bg_fire_alarm_tag_hidden;
                case 4: return  R.drawable.bg_fire_alarm_tag_supervise;
                case 5: return  R.drawable.bg_fire_alarm_tag_start;
                case 6: return  R.drawable.bg_fire_alarm_tag_feedback;
                case 7: return  R.drawable.bg_fire_alarm_tag_alarm;
                case 10: return R.drawable.bg_fire_alarm_tag_outline;
                default: return R.drawable.bg_fire_alarm_tag_normal;
            }
        }
        // markSupply defaults to an empty string, so a tag without the ms key takes this path.
        switch (getAlarmEventType()){
            case 1: return R.drawable.bg_fire_alarm_tag_supervise;
            case 2: return R.drawable.bg_fire_alarm_tag_action;
            case 3: return R.drawable.bg_fire_alarm_tag_alarm;
            case 4: return R.drawable.bg_fire_alarm_tag_error;
            case 5: return R.drawable.bg_fire_alarm_tag_start;
            case 6: return R.drawable.bg_fire_alarm_tag_feedback;
            case 0: return R.drawable.bg_fire_alarm_tag_normal;
            default: return R.drawable.bg_fire_alarm_tag_outline;
        }
    }

    /**
     * Resets tagStatus and rebuilds it from alarmValType: 0 is normal, 10 passes through as 10, 4
     * reads the code in realValue, and any other type counts as an alarm. For example, type 4 with
     * rv "8" gives Fault, the same as "2" and "9".
     */
    private Integer getTagStatus() {
        tagStatus = 0;
        switch (alarmValType){
            case 0 :
                tagStatus = TagStatus.NORMAL;
                break;
            case 4 :
                // Switches on the raw field, so an empty or unlisted rv lands on NORMAL.
                switch (realValue){
                    case "0" : tagStatus = TagStatus.NORMAL;         break;
                    case "1" : tagStatus = TagStatus.Action;         break;
                    case "2" : tagStatus = TagStatus.Fault;          break;
                    case "3" : tagStatus = TagStatus.Shielding;      break;
                    case "4" : tagStatus = TagStatus.Regulatory;     break;
                    case "5" : tagStatus = TagStatus.Start;          break;
                    case "6" : tagStatus = TagStatus.Feedback;       break;
                    case "7" : tagStatus = TagStatus.Alarm;          break;
                    case "8" : tagStatus = TagStatus.Fault;          break;
                    case "9" : tagStatus = TagStatus.Fault;          break;
                    default  : tagStatus = TagStatus.NORMAL;         break;
                }
                break;
            case 10 :
                tagStatus = 10;
                break;
            default :
                tagStatus = TagStatus.Alarm;
        }
        return tagStatus;
    }

}
