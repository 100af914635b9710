/*
 * Shows card-style date pickers at year-month, day, hour or minute precision and converts between
 * Date objects, formatted strings, epoch-millisecond strings and readable durations. Each picker
 * is built and shown in one call, and the choice goes straight to the caller's listener. Every
 * formatter is a new SimpleDateFormat using the default locale and time zone, so no helper keeps
 * state between calls.
 */
package com.evvono.nd.xyfirecontrolapp.util;

import android.content.Context;

import com.loper7.date_time_picker.DateTimePicker;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateChoiceUtils {

    /**
     * 展示选择时间（年月日时）
     *
     * @param context
     * @param listener
     */
    public static void showChocieYMDHDialog(Context context, CardDatePickerDialog.OnChooseListener listener) {
        // Hour precision: the year, month, day and hour columns are shown, and the cancel button
        // gets no listener.
        CardDatePickerDialog builder = new CardDatePickerDialog.Builder(context)
                .setTitle("选择日期")
                .setDisplayType(DateTimePicker.Companion.getYEAR(),
                        DateTimePicker.Companion.getMONTH(),
                        DateTimePicker.Companion.getDAY(),
                        DateTimePicker.Companion.getHOUR())
                .setBackGroundModel(CardDatePickerDialog.Companion.getCARD())
                .showBackNow(false)
                .showDateLabel(true)
                .showFocusDateInfo(true)
                .setLabelText("年", "月", "日", "时", "分")
                .setOnChoose("选择", listener)
                .setOnCancel("关闭", null)
                .build();
        builder.show();
    }

    /**
     * 选择时间（年月日）
     *
     * @param context
     * @param listener
     */
    public static void showChocieYMDialog(Context context, CardDatePickerDialog.OnChooseListener listener) {
        // Same dialog as the hour picker without the hour column.
        CardDatePickerDialog builder = new CardDatePickerDialog.Builder(context)
                .setTitle("选择日期")
                .setDisplayType(DateTimePicker.Companion.getYEAR(),
                        DateTimePicker.Companion.getMONTH(),
                        DateTimePicker.Companion.getDAY())
                .setBackGroundModel(CardDatePickerDialog.Companion.getCARD())
                .showBackNow(false)
                .showDateLabel(true)
                .showFocusDateInfo(true)
                .setLabelText("年", "月", "日", "时", "分")
                .setOnChoose("选择", listener)
                .setOnCancel("关闭", null)
                .build();
        builder.show();
    }

    /**
     * 选择时间（年月）
     *
     * @param context
     * @param listener
     * @param cancelListener
     */
    public static void showChocieYMialog(Context context, CardDatePickerDialog.OnChooseListener listener, CardDatePickerDialog.OnCancelListener cancelListener) {
        // Only picker whose second button reports back to the caller, labelled as reset instead of
        // close; it also hides the focused-date info.
        CardDatePickerDialog builder = new CardDatePickerDialog.Builder(context)
                .setTitle("选择日期")
                .setDisplayType(DateTimePicker.Companion.getYEAR(),
                        DateTimePicker.Companion.getMONTH())
                .setBackGroundModel(CardDatePickerDialog.Companion.getCARD())
                .showBackNow(false)
                .showDateLabel(true)
                .showFocusDateInfo(false)
                .setLabelText("年", "月", "日", "时", "分")
                .setOnChoose("选择", listener)
                .setOnCancel("重置", cancelListener)
                .build();
        builder.show();
    }

    /**
     * 选择时间（年月日时分）
     *
     * @param context
     * @param listener
     */
    public static void showChocieYMDHMDialog(Context context, CardDatePickerDialog.OnChooseListener listener) {
        // Minute precision, with a title that also mentions time.
        CardDatePickerDialog builder = new CardDatePickerDialog.Builder(context)
                .setTitle("选择日期及时间")
                .setDisplayType(DateTimePicker.Companion.getYEAR(),
                        DateTimePicker.Companion.getMONTH(),
                        DateTimePicker.Companion.getDAY(),
                        DateTimePicker.Companion.getHOUR(),
                        DateTimePicker.Companion.getMIN())
                .setBackGroundModel(CardDatePickerDialog.Companion.getCARD())
                .showBackNow(false)
                .showDateLabel(true)
                .showFocusDateInfo(true)
                .setLabelText("年", "月", "日", "时", "分")
                .setOnChoose("选择", listener)
                .setOnCancel("关闭", null)
                .build();
        builder.show();
    }

    /***************************************时间处理相关****************************************/

    /**
     * 获取当月时间段（yyyy-MM月）
     *
     * @return
     */
    public static String getThisMonthData() {
        Date date = new Date();
        // Output is the four-digit year, a dash, the two-digit month and then the month character.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM月");// 设置日期格式
        return sdf.format(date);// new Date()为获取当前系统时间
    }

    /**
     * 将date转换为yyyy-MM月
     *
     * @param date
     * @return
     */
    public static String getDateToYM(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM月");
        return sdf.format(date);
    }

    /**
     * 将date转换为yyyy-mm-dd HH
     *
     * @param date
     * @return
     */
    public static String getDateToYMDH(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH");
        return sdf.format(date);
    }

    /**
     * 将date转换为yyyy-mm-dd
     *
     * @param date
     * @return
     */
    public static String getDateToYMD(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 将date转换为yyyy-mm-dd HH:mm
     *
     * @param date
     * @return
     */
    public static String getDateToYMDHM(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");// 设置日期格式
        return sdf.format(date);
    }

    /**
     * 将date转换为yyyy-mm-dd HH:mm:ss
     *
     * @param date
     * @return
     */
    public static String getDateToYMDHMS(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        return sdf.format(date);
    }

    /**
     * 获取当月第一天时间
     *
     * @return
     */
    public static Date getDateOfMonth() {
        Calendar cal = Calendar.getInstance();
        // Calendar starts at the current moment. The day goes to the month's actual minimum and
        // the hour, minute and second are zeroed; milliseconds keep their value from the call.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        // 将小时至0
        cal.set(Calendar.HOUR_OF_DAY, 0);
        // 将分钟至0
        cal.set(Calendar.MINUTE, 0);
        // 将秒至0
        cal.set(Calendar.SECOND, 0);
        return cal.getTime();
    }

    /**
     * 获取选中月的第一天
     *
     * @return
     */
    public static String getFirstDayDateOfMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Only the day changes; the time of day is left as is, which doesn't matter because only
        // the date is formatted.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));

        //格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String str = sdf.format(cal.getTime());
        return str;
    }

    /**
     * 获取指定月的最后一天
     *
     * @return
     */
    public static String getLastDayOfMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // getActualMaximum follows the real month length, so February gives 29 in a leap year and
        // 28 otherwise.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        //格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String str = sdf.format(cal.getTime());
        return str;
    }

    public static String getDateBefore(int pre) {    //pre为往前的天数，前一天填1

        Calendar theCa = Calendar.getInstance();
        // Adding a negative day count rolls back across month and year boundaries; a negative pre
        // moves forward instead.
        theCa.add(Calendar.DATE, -pre);
        Date startDate = theCa.getTime();
        // Three year letters still print the full year, because SimpleDateFormat shortens the year
        // only when there are exactly two letters.
        SimpleDateFormat sf = new SimpleDateFormat("yyy-MM-dd");
        return sf.format(startDate);
    }

    public static String getDateBeforeHHmm(int pre) {    //pre为往前的天数，前一天填1

        Calendar theCa = Calendar.getInstance();
        theCa.add(Calendar.DATE, -pre);
        Date startDate = theCa.getTime();
        SimpleDateFormat sf = new SimpleDateFormat("yyy-MM-dd HH:mm");
        return sf.format(startDate);
    }

    public static String getTimeTeampHms(String time) {
        // time must not be null; "0" means no timestamp and is shown as a dash.
        if (time.equals("0")) {
            return "-";
        }
        // Any length other than 13 digits is taken as seconds and scaled by appending three zeros,
        // so 1700000000 becomes 1700000000000 ms.
        if (time.length() != 13){
            time = time+"000";
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // Text that isn't a plain integer throws NumberFormatException.
        Long timelong = new Long(time);
        String d = formatter.format(new Date(timelong));
        return d;
    }

    public static String getTimeTeampYMD(String time) {
        if (time.equals("0")) {
            return "-";
        }
        // There is no length check here, so the string must already be in milliseconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Long timelong = new Long(time);
        String d = formatter.format(new Date(timelong));
        return d;
    }

    /**
     * Turns a millisecond count held as decimal text into a days/hours/minutes/seconds string.
     */
    public static String secondToDHS(String msec) {

        String c = "";
        // Null or empty text gives a dash, while "0" gives the running label instead of a
        // duration.
        if (msec == null || msec.equals("") || msec.equals("0")) {
            if ("0".equals(msec)) {
                c = "正在运行";
                return c;
            }
            c = "-";
            return c;
        }
        // BigDecimal also accepts fractional or exponent text; longValue drops any fraction.
        BigDecimal bd = new BigDecimal(msec);
        long msecs = bd.longValue();
        // Units come off largest first: 90,061,000 ms is 1 day, leaving 3,661,000, then 1 hour, 1
        // minute and 1 second, which gives 1天1时1分1秒.
        long days = TimeUnit.MILLISECONDS.toDays(msecs);
        msecs -= TimeUnit.DAYS.toMillis(days);
        long hours = TimeUnit.MILLISECONDS.toHours(msecs);
        msecs -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(msecs);
        msecs -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(msecs);


        // Zero units are skipped but seconds are always written, so 120,000 ms gives 2分0秒 and
        // 3,601,000 ms gives 1时1秒.
        if (days != 0) {
            c += days + "天";
        }
        if (hours != 0) {
            c += hours + "时";
        }
        if (minutes != 0) {
            c += minutes + "分";
        }
        c += seconds + "秒";

        return c;
    }

    /**
     * 将时间字符串转换为Date，解析失败时返回当前时间
     */
    public static Date YMDHTotamp(String time) {
        Date date = new Date();
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH");
            // parse reads from the start and ignores trailing text, so a full "yyyy-MM-dd HH:mm"
            // string parses to the hour and the minutes come out as zero.
            date = formatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
