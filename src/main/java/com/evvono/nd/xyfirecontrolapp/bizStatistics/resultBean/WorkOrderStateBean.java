/*
 * Maps a work order status summary: a total count string plus completed, hung-up and overdue
 * sections. Each section holds its own count and percentage as strings, with getIntCount for
 * numeric use.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean;

import com.google.gson.annotations.SerializedName;

public class WorkOrderStateBean {

    /**
     * The total count defaults to "" when absent and is never parsed here.
     */
    @SerializedName("count")
    String count = "";
    /**
     * The three sections have no defaults, so a missing key leaves its getter returning null.
     * Check for null before calling getIntCount.
     */
    @SerializedName("complete")
    WorkOrderStateData complete;
    @SerializedName("hangUp")
    WorkOrderStateData hangUp;
    @SerializedName("overdue")
    WorkOrderStateData overdue;

    public String getCount() {
        return count;
    }


    public WorkOrderStateData getComplete() {
        return complete;
    }

    public WorkOrderStateData getHangUp() {
        return hangUp;
    }

    public WorkOrderStateData getOverdue() {
        return overdue;
    }

    public class WorkOrderStateData {
        /**
         * Unlike the outer count, these two fields have no initializer and stay null when their
         * key is absent.
         */
        @SerializedName("count")
        String count;
        @SerializedName("percentComplete")
        String percentComplete;

        public String getPercentComplete() {
            return percentComplete;
        }

        public String getCount() {
            return count;
        }

        /**
         * Returns 0 for null or "". Otherwise it parses, so "7" gives 7, and non-numeric text
         * throws NumberFormatException.
         */
        public int getIntCount() {
            if (count == null || count.equals("")) {
                return 0;
            }
            return Integer.parseInt(count);
        }
    }

}
