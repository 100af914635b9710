/*
 * Gson target for work order counts received as strings. Each getter parses its string to int,
 * giving 0 for null or empty, and getPct expresses one count as a percentage of the summary.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class OwnerMaintenanceMonthWorkOrderBean {
    @SerializedName("summary")
    String summary = "";
    @SerializedName("sendBack")
    String sendBack = "";
    @SerializedName("hangUp")
    String hangUp = "";
    @SerializedName("completed")
    String completed = "";

    /**
     * Non-numeric text such as "3a" makes Integer.parseInt throw NumberFormatException. The other
     * three getters behave the same way.
     */
    public int getSummary() {
        if (summary != null && !summary.equals("")) {
            return Integer.parseInt(summary);
        } else {
            return 0;
        }
    }

    public int getSendBack() {
        if (sendBack != null && !sendBack.equals("")) {
            return Integer.parseInt(sendBack);
        } else {
            return 0;
        }
    }

    public int getHangUp() {
        if (hangUp != null && !hangUp.equals("")) {
            return Integer.parseInt(hangUp);
        } else {
            return 0;
        }
    }

    public int getCompleted() {
        if (completed != null && !completed.equals("")) {
            return Integer.parseInt(completed);
        } else {
            return 0;
        }
    }

    /**
     * For example, num 7 with summary 9 gives 0.777…, which rounds HALF_UP to 0.78 and shifts to
     * 78, so the result is "78". num 1 with summary 3 gives "33".
     */
    public String getPct(int num) {
        // Guards the division, since a zero divisor would make BigDecimal.divide throw
        // ArithmeticException.
        if (getSummary() == 0){
            return "0";
        }

        // ratio rounded to two decimals, then shown as a whole percentage
        return new BigDecimal(num).divide(new BigDecimal(getSummary()), 2, RoundingMode.HALF_UP).movePointRight(2).intValue() + "";
    }
}
