// Stand-in for com.loper7.date_time_picker.DateTimePicker (loper7 DateTimePicker, a Kotlin library not served here),
// written from the app's calls: only the display-type values, read as the Kotlin companion's getters
// (DateTimePicker.Companion.getYEAR() ...). The app uses no picker widget of its own.
package com.loper7.date_time_picker;

public class DateTimePicker {
    public static final int YEAR = 0;
    public static final int MONTH = 1;
    public static final int DAY = 2;
    public static final int HOUR = 3;
    public static final int MIN = 4;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public int getYEAR() {
            return YEAR;
        }

        public int getMONTH() {
            return MONTH;
        }

        public int getDAY() {
            return DAY;
        }

        public int getHOUR() {
            return HOUR;
        }

        public int getMIN() {
            return MIN;
        }
    }
}
