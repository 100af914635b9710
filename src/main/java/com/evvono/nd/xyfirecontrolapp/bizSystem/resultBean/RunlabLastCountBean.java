/*
 * Gson-bound reply of the device run-time statistics call: suc, err and ilg describe the outcome,
 * and dat carries the run details. The nested Dat class holds the last run time, interval and
 * duration as text. Its getRunContinued turns a millisecond count into a day, hour, minute and
 * second string.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * 设备运行时间统计接口
 */
public class RunlabLastCountBean {
    @SerializedName("suc")
    boolean suc = false;
    @SerializedName("dat")
    Dat dat;
    @SerializedName("err")
    String err = "";
    @SerializedName("ilg")
    boolean ilg = false;

    public boolean isSuc() {
        return suc;
    }

    public String getErr() {
        return err;
    }

    public boolean isIlg() {
        return ilg;
    }

    public Dat getDat() {
        return dat;
    }

    public class Dat {
        @SerializedName("hasRun")
        boolean hasRun = false;
        @SerializedName("lastRunTime")
        String lastRunTime = "";
        @SerializedName("runInterval")
        String runInterval = "";
        @SerializedName("runContinued")
        String runContinued = "";

        public boolean isHasRun() {
            return hasRun;
        }

        public String getLastRunTime() {
            return lastRunTime;
        }

        public String getRunInterval() {
            return runInterval;
        }

        /**
         * Reads runContinued as milliseconds and formats it as days, hours, minutes and seconds.
         * Zero parts are left out. For example, "90061500" gives 1天1时1分1.50秒. Seconds are shown to
         * two places, so "90000" gives 1分30.00秒 and "60000" gives just 1分.
         */
        public String getRunContinued() {
            // Fallback for null or empty input: the raw text plus the seconds unit, so an empty
            // value gives only the unit and null gives "null" followed by it.
            String retTime = runContinued + "秒";
            if (runContinued != null && !runContinued.equals("")) {
                // BigDecimal accepts decimal text such as "1500.7", and longValue drops the
                // fraction to give 1500; non-numeric text throws NumberFormatException.
                long timeCont = new BigDecimal(runContinued).longValue();
                long days = TimeUnit.MILLISECONDS.toDays(timeCont);
                // Each unit is taken from what is left after the larger units are subtracted, so
                // hours stay within 0 to 23 and minutes within 0 to 59.
                long hours = TimeUnit.MILLISECONDS.toHours(timeCont - (days * 24 * 60 * 60 * 1000));
                long minutes = TimeUnit.MILLISECONDS.toMinutes(timeCont - (days * 24 * 60 * 60 * 1000) - hours * 60 * 60 * 1000);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(timeCont - (days * 24 * 60 * 60 * 1000) - hours * 60 * 60 * 1000 - minutes * 60 * 1000);
                retTime = "";
                if (days != 0)
                    retTime += days + "天";
                if (hours != 0)
                    retTime += hours + "时";
                if (minutes != 0)
                    retTime += minutes + "分";
                // The milliseconds come from the remainder, not from the subtraction chain:
                // 90061500 leaves 500 ms, which becomes 0.5 added to the whole seconds.
                long THeus = timeCont % 1000;
                // Whole-minute values skip the seconds part, so an input of 0 returns an empty
                // string.
                if (THeus != 0 || seconds != 0) {
                    BigDecimal bignum2 = new BigDecimal(THeus);
                    BigDecimal bignum3 = bignum2.divide(new BigDecimal(1000));
                    BigDecimal bignum4 = new BigDecimal(seconds);
                    BigDecimal bignum5 = bignum4.add(bignum3);
                    retTime += bignum5.setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "秒";
                }
            }
            return retTime;
        }
    }
}
