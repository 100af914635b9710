/*
 * Wraps a Gson-parsed reply that holds a success flag and one device label record, and turns that
 * record's raw codes into display data. Most codes arrive as strings and are parsed or matched as
 * text only when a derived getter runs, so a null or malformed value fails there rather than at
 * parse time. getTagBackgroundID picks its source by markSupply: fire equipment labels go through
 * getTagStatus, which parses nowAlarmValType and reads reVal, while other labels parse
 * alarmEventType. getTagResIdByName matches the label name against an ordered list of substrings
 * and exact names to choose an icon.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

import com.google.gson.annotations.SerializedName;
import com.evvono.nd.xyfirecontrolapp.R;

import java.io.Serializable;

/**
 * <h1>设备标签详细数据</h1>
 */
public class DeviceLabelInfoBean {

    /**
     * Stays false unless the reply sets it; dat has no initializer and stays null when its key is
     * absent, so check both before using getDat.
     */
    @SerializedName("suc")
    boolean success = false;

    @SerializedName("dat")
    DeviceLabelInfo dat;

    public DeviceLabelInfo getDat() {
        return dat;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * One label record; field names follow the JSON keys, and most numeric codes are held as
     * strings.
     */
    public class DeviceLabelInfo implements Serializable {

        public void setBsLabelId(String bsLabelId) {
            this.bsLabelId = bsLabelId;
        }

        @SerializedName("alalogOffset")
        String alalogOffset;
        @SerializedName("alalogStandar")
        String alalogStandar;
        @SerializedName("alarmCfgSourceType")
        String alarmCfgSourceType;
        /**
         * Numeric event code kept as text, following AlarmEventType; getAlarmEventType parses it,
         * while the two label getters and the color getter match it as a string, so "03" parses as
         * 3 but falls to their defaults.
         */
        @SerializedName("alarmEventType")
        String alarmEventType;
        @SerializedName("alarmMsg")
        String alarmMsg;
        /**
         * Declared as Number so the reply may carry an integer or a decimal; it is read back
         * through floatValue or intValue.
         */
        @SerializedName("alarmReVal")
        Number alarmReVal = 0;
        @SerializedName("alarmTime")
        long alarmTime = 0;
        @SerializedName("alarmType")
        String alarmType;
        @SerializedName("alarmVal")
        String alarmVal;
        @SerializedName("blockNum")
        int blockNum = 0;
        @SerializedName("dLen")
        int dLen = 0;
        @SerializedName("dataBlock")
        String dataBlock;
        @SerializedName("dsType")
        String dsType;
        @SerializedName("eqId")
        String eqId;
        @SerializedName("equipmentType")
        String equipmentType;
        @SerializedName("hasSetOutLineAlarm")
        boolean hasSetOutLineAlarm = false;
        @SerializedName("id")
        String id;
        @SerializedName("isDel")
        boolean isDel = false;
        @SerializedName("labelMark")
        String labelMark;
        @SerializedName("mappingAlarmCfgModId")
        String mappingAlarmCfgModId;
        /**
         * Compared with "FIRE_EQUIP" in getTagBackgroundID to choose the status-based background;
         * it must be non-null there.
         */
        @SerializedName("markSupply")
        String markSupply;
        @SerializedName("name")
        String name;
        @SerializedName("nodeType")
        String nodeType;
        /**
         * Value type code as text, following AlarmValType; getTagStatus parses it again on each
         * call.
         */
        @SerializedName("nowAlarmValType")
        String nowAlarmValType;
        @SerializedName("outLineAlarmvalType")
        String outLineAlarmvalType;
        @SerializedName("parentId")
        String parentId;
        @SerializedName("position")
        String position = "";
        @SerializedName("plcDataField")
        String plcDataField;
        @SerializedName("bsLabelId")
        String bsLabelId = "";
        @SerializedName("proId")
        String proId;
        @SerializedName("proSysId")
        String proSysId;
        @SerializedName("readTime")
        float readTime = 0;
        /**
         * Current reading; getTagStatus matches its string form against "0" to "9" when the value
         * type is STATE.
         */
        @SerializedName("reVal")
        Number reVal = 0;
        @SerializedName("rwState")
        String rwState;
        @SerializedName("tagName")
        String tagName;
        @SerializedName("traVal")
        String traVal;

        public String getAlalogOffset() {
            // Returns "-" for a null or empty offset so the display never shows a blank; any other
            // text is returned as is.
            return alalogOffset == null || alalogOffset.equals("") ? "-" : this.alalogOffset;
        }

        public String getAlalogStandar() {
            return alalogStandar;
        }

        public String getAlarmCfgSourceType() {
            return alarmCfgSourceType;
        }

        public int getAlarmEventType() {
            // Integer.parseInt throws NumberFormatException on null or non-numeric text, such as
            // "", so this only works when the reply carries a numeric code.
            return Integer.parseInt(alarmEventType);
        }

        public String getAlarmMsg() {
            return alarmMsg;
        }

        public float getAlarmReVal() {
            return alarmReVal.floatValue();
        }

        public String getAlarmReValStr() {
            // intValue truncates toward zero, so 3.7 gives "3" and -2.5 gives "-2".
            return alarmReVal.intValue() + "";
        }

        public long getAlarmTime() {
            return alarmTime;
        }

        public String getAlarmType() {
            return alarmType;
        }

        public int getAlarmTypeInt() {
            // Same parse rule as getAlarmEventType: null or non-numeric text throws
            // NumberFormatException.
            return Integer.parseInt(alarmType);
        }

        public String getAlarmVal() {
            return alarmVal;
        }

        public int getBlockNum() {
            return blockNum;
        }

        public int getdLen() {
            return dLen;
        }

        public String getDataBlock() {
            return dataBlock;
        }

        public String getDsType() {
            return dsType;
        }

        public String getEqId() {
            return eqId;
        }

        public String getEquipmentType() {
            return equipmentType;
        }

        public boolean isHasSetOutLineAlarm() {

            return hasSetOutLineAlarm;
        }

        public String getId() {
            return id;
        }

        public boolean isDel() {
            return isDel;
        }

        public String getLabelMark() {
            return labelMark;
        }

        public String getMappingAlarmCfgModId() {
            return mappingAlarmCfgModId;
        }

        public String getMarkSupply() {
            return markSupply;
        }

        public String getName() {
            return name;
        }

        public String getNodeType() {
            return nodeType;
        }

        public String getNowAlarmValType() {
            return nowAlarmValType;
        }

        public int getNowAlarmValTypeInt() {
            // Feeds getTagStatus, so a null or non-numeric nowAlarmValType throws
            // NumberFormatException there too.
            return Integer.parseInt(nowAlarmValType);
        }

        public String getOutLineAlarmvalType() {
            return outLineAlarmvalType;
        }

        public String getParentId() {
            return parentId;
        }

        public String getPosition() {
            return position;
        }

        public String getPlcDataField() {
            return plcDataField;
        }

        public String getProId() {
            return proId;
        }

        public String getProSysId() {
            return proSysId;
        }

        public float getReadTime() {
            return readTime;
        }

        public String getRwState() {
            return rwState;
        }

        public String getTagName() {
            return tagName;
        }

        public String getTagNameLocal() {
            // Keeps the part after the first "-": "A-B-C" gives "B-C". With no "-", indexOf
            // returns -1, the start becomes 0 and the whole name is returned. tagName must not be
            // null.
            return tagName.substring(tagName.indexOf("-") + 1, tagName.length());
        }

        public String getTraVal() {
            return traVal;
        }

        /**
         * 根据名称获取标签图标
         */
        public int getTagResIdByName() {
            // Checks run top to bottom and the first hit wins, so a name holding several keywords
            // gets the icon of the earliest one. Every test in this first chain returns on a
            // substring hit. name must be non-null.
            if (name.contains("开关")) {
                return R.drawable.icon_tag_switch;//开关
            } else if (name.contains("A相电流")) {
                return R.drawable.icon_fire_hydrant_ec_a;
            } else if (name.contains("B相电流")) {
                return R.drawable.icon_fire_hydrant_ec_b;
            } else if (name.contains("C相电流")) {
                return R.drawable.icon_fire_hydrant_ec_c;
            } else if (name.contains("A相电压")) {
                return R.drawable.icon_fire_hydrant_ev_a;
            } else if (name.contains("B相电压")) {
                return R.drawable.icon_fire_hydrant_ev_b;
            } else if (name.contains("C相电压")) {
                return R.drawable.icon_fire_hydrant_ev_c;
            } else if (name.contains("运行反馈")) {
                return R.drawable.icon_fire_hydrant_run;
            } else if (name.contains("功率")) {
                return R.drawable.icon_fire_hydrant_power;
            } else if (name.contains("水位")) {
                return R.drawable.icon_water_lv;
            } else if (name.contains("储量")) {
                return R.drawable.icon_water_reserves;
            } else if (name.contains("电能")) {
                return R.drawable.icon_electric_energy;
            } else if (name.contains("管网压力")) {
                return R.drawable.icon_stream_pa;
            } else if (name.contains("不利点压力")) {
                return R.drawable.icon_un_stream_pa;
            }else if (name.contains("感烟")){
                // Any name containing 感烟 returns here: exactly 光电感烟 gets its own icon, and every
                // other such name gets the plain smoke icon.
                switch (name){
                    case "光电感烟":return R.drawable.icon_light_somke;
                    default:return R.drawable.icon_smoke_normal;
                }

            }
            // 未匹配的泵、阀名称继续按后续规则匹配
            if (name.contains("泵")){
                // This switch has no default, so a pump name other than these three exact names
                // falls through: 补水泵 passes the fan and valve checks and ends at the unknown icon.
                switch (name){
                    case "喷淋泵":return R.drawable.icon_pump_spray;
                    case "稳压泵":return R.drawable.icon_pump_pressure;
                    case "消火栓泵":return R.drawable.icon_pump_fire;
                }
            }
            if (name.contains("风机")){
                // This switch has a default, so every name containing 风机 returns inside this
                // block.
                switch (name){
                    case "排烟风机":return R.drawable.icon_fan_smoke;
                    case "送风风机":return R.drawable.icon_fan_wind;
                    default:return R.drawable.icon_fan_new;
                }
            }
            if (name.contains("阀")){
                // As with pumps, a valve name that is not listed here falls through to the
                // remaining checks.
                switch (name){
                    case "排烟阀":return R.drawable.icon_valve_smoke;
                    case "防火阀":return R.drawable.icon_valve_fire;
                    case "电磁阀":return R.drawable.icon_valve_elect;
                    case "送风阀":return R.drawable.icon_valve_wind;
                    case "信号蝶阀":return R.drawable.icon_valve_signal;
                }
            }
            if (name.contains("卷帘门")) {
                return R.drawable.icon_door_roll;
            } else if (name.contains("水流指示")) {
                return R.drawable.icon_indicator_water;
            } else {
                // Exact-name matches for names that no earlier check caught; anything else gets
                // the unknown tag icon.
                switch (name) {
                    case "电梯":
                        return R.drawable.icon_fire_elevator;
                    case "门灯":
                        return R.drawable.icon_door_light;
                    case "差定温":
                        return R.drawable.icon_tag_temper;
                    case "消火栓":
                        return R.drawable.icon_tag_fire_hydrant;
                    case "讯响器":
                        return R.drawable.icon_tag_radio;
                    case "防火门":
                        return R.drawable.icon_door_fire;
                    case "手报":
                        return R.drawable.icon_hand_alert;
                    case "手动按钮":
                        return R.drawable.icon_tag_hand_button;
                    case "消防电话":
                        return R.drawable.icon_fire_phone;
                    case "消防广播":
                        return R.drawable.icon_tag_broadcast;
                    case "压力开关":
                        return R.drawable.icon_press_switch;
                    case "感温电缆":
                        return R.drawable.icon_cable_ts;
                    case "复合探测器":
                        return R.drawable.icon_tag_detector;
                    case "输入模块":
                        return R.drawable.icon_input_model;
                    case "输出模块":
                        return R.drawable.icon_output_model;

                    default:
                        return R.drawable.icon_unkonw_tag;
                }
            }

        }

        /**
         * 获取标签背景状态色
         */
        public int getTagBackgroundID() {
            // Fire equipment labels are colored by getTagStatus, whose offline result 10 meets
            // case 10 here; any status without a case, including 0, gets the normal background.
            // String.equals on a null markSupply throws NullPointerException.
            if (markSupply.equals("FIRE_EQUIP")) {
                switch (getTagStatus()) {
                    case 1:
                        return R.drawable.bg_fire_alarm_tag_action;
                    case 2:
                        return R.drawable.bg_fire_alarm_tag_error;
                    case 3:
                        return R.drawable.bg_fire_alarm_tag_hidden;
                    case 4:
                        return R.drawable.bg_fire_alarm_tag_supervise;
                    case 5:
                        return R.drawable.bg_fire_alarm_tag_start;
                    case 6:
                        return R.drawable.bg_fire_alarm_tag_feedback;
                    case 7:
                        return R.drawable.bg_fire_alarm_tag_alarm;
                    case 10:
                        return R.drawable.bg_fire_alarm_tag_outline;
                    default:
                        return R.drawable.bg_fire_alarm_tag_normal;
                }
            }
            // Other labels use the parsed event code: 0 to 6 each have a background, and any other
            // code, such as 10 for other, gets the offline background.
            switch (getAlarmEventType()) {
                case 2:
                    return R.drawable.bg_fire_alarm_tag_action;
                case 3:
                    return R.drawable.bg_fire_alarm_tag_alarm;
                case 4:
                    return R.drawable.bg_fire_alarm_tag_error;
                case 5:
                    return R.drawable.bg_fire_alarm_tag_start;
                case 6:
                    return R.drawable.bg_fire_alarm_tag_feedback;
                case 1:
                    return R.drawable.bg_fire_alarm_tag_supervise;
                case 0:
                    return R.drawable.bg_fire_alarm_tag_normal;
                default:
                    return R.drawable.bg_fire_alarm_tag_outline;
            }
        }

        public String getAlarmEventTypeStr() {
            // A switch on a null String throws NullPointerException; codes outside "0" to "6",
            // such as "10", give the generic label.
            switch (alarmEventType){
                case "0": return "正常";
                case "1": return "控制事件";
                case "2": return "运行事件";
                case "3": return "报警事件";
                case "4": return "故障事件";
                case "5": return "恢复事件";
                case "6": return "通信事件";
                default: return "其它事件";
            }
        }

        public String getStateStr() {
            // Same codes as getAlarmEventTypeStr but with shorter labels; the fallback text is the
            // same.
            switch (alarmEventType){
                case "0": return "正常";
                case "1": return "控制";
                case "2": return "运行";
                case "3": return "报警";
                case "4": return "故障";
                case "5": return "恢复";
                case "6": return "通信";
                default: return "其它事件";
            }
        }

        public int getAlarmEventTypeColor() {
            // Returns a color resource id, not a color value; normal 0 and recovery 5 share green.
            switch (alarmEventType){
                case "0": return R.color.colorText_green;
                case "1": return R.color.colorText_blue;
                case "2": return R.color.colorText_cyan;
                case "3": return R.color.colorText_red;
                case "4": return R.color.colorText_orange;
                case "5": return R.color.colorText_green;
                case "6": return R.color.colorText_pink;
                default:  return R.color.colorText_7e8;
            }
        }

        /**
         * Overwritten by every getTagStatus call, so it holds only the last computed result and is
         * 0 before the first call.
         */
        Integer tagStatus = 0;

        /**
         * 根据当前报警值类型和实时值计算标签状态
         */
        public Integer getTagStatus() {
            tagStatus = 0;
            // Only codes 0, 4 and 10 have their own branches; any other, such as 2 for an upper
            // limit or 5, yields Alarm. For example, nowAlarmValType "4" with reVal 8 gives Fault.
            switch (getNowAlarmValTypeInt()){
                case AlarmValType.NORMAL:
                     tagStatus = TagStatus.NORMAL;
                     break;
                case AlarmValType.OUT_LINE:
                    // Offline yields 10, which getTagBackgroundID maps to the offline background.
                    tagStatus = 10;
                    break;
                case AlarmValType.STATE:
                    // Matches reVal's text, so it must print exactly as one digit from 0 to 9; a
                    // value whose text is "1.0" falls to NORMAL. Codes 2, 8 and 9 all map to
                    // Fault.
                    switch (reVal+""){
                        case "0": tagStatus = TagStatus.NORMAL;break;
                        case "1": tagStatus = TagStatus.Action;break;
                        case "2": tagStatus = TagStatus.Fault;break;
                        case "3": tagStatus = TagStatus.Shielding;break;
                        case "4": tagStatus = TagStatus.Regulatory;break;
                        case "5": tagStatus = TagStatus.Start;break;
                        case "6": tagStatus = TagStatus.Feedback;break;
                        case "7": tagStatus = TagStatus.Alarm;break;
                        case "8": tagStatus = TagStatus.Fault;break;
                        case "9": tagStatus = TagStatus.Fault;break;
                        default: tagStatus = TagStatus.NORMAL;break;
                    }
                    break;
                default:
                    tagStatus = TagStatus.Alarm;
            }

            return tagStatus;
        }
    }
}
