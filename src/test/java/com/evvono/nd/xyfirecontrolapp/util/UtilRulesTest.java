/*
 * Pins DateChoiceUtils' month ranges, epoch and duration formatting and hour parsing, and
 * FileTypeUtils' MIME lookup from a file extension, with fixed inputs. Where the local time zone
 * matters, the expected string is built with the same default zone, so the tests pass on any
 * machine.
 */
package com.evvono.nd.xyfirecontrolapp.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The date and file-type rules that the lists, filters and attachment viewers rest on. */
public class UtilRulesTest {

    /**
     * The date is parsed at local midnight in the default time zone, the same zone the utilities
     * format in.
     */
    private static Date day(String ymd) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(ymd);
    }

    @Test
    public void monthRangesFollowMonthLengthAndLeapYears() throws Exception {
        assertEquals("2024-02-01", DateChoiceUtils.getFirstDayDateOfMonth(day("2024-02-10")));
        assertEquals("2024-02-29", DateChoiceUtils.getLastDayOfMonth(day("2024-02-10")));
        assertEquals("2023-02-28", DateChoiceUtils.getLastDayOfMonth(day("2023-02-10")));
        assertEquals("2024-03月", DateChoiceUtils.getDateToYM(day("2024-03-05")));
    }

    /**
     * 1700000000 seconds and 1700000000000 milliseconds are the same instant, so both must match
     * the locally formatted expected string; "0" gives "-".
     */
    @Test
    public void epochTimesAreTakenAsSecondsUnlessTheyHaveThirteenDigits() {
        String expected = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(1700000000000L));
        assertEquals(expected, DateChoiceUtils.getTimeTeampHms("1700000000"));
        assertEquals(expected, DateChoiceUtils.getTimeTeampHms("1700000000000"));
        assertEquals("-", DateChoiceUtils.getTimeTeampHms("0"));
    }

    @Test
    public void durationsSkipZeroUnitsAndZeroMeansStillRunning() {
        // 90061000 ms is 90061 s, which is 86400 + 3600 + 60 + 1, one of each unit. 60000 ms gives
        // "1分0秒": leading zero units are dropped, but seconds still show after minutes.
        assertEquals("1天1时1分1秒", DateChoiceUtils.secondToDHS("90061000"));
        assertEquals("1分0秒", DateChoiceUtils.secondToDHS("60000"));
        assertEquals("正在运行", DateChoiceUtils.secondToDHS("0"));
        assertEquals("-", DateChoiceUtils.secondToDHS(""));
    }

    @Test
    public void anHourIsReadBackToTheFullTime() throws Exception {
        Date hour = DateChoiceUtils.YMDHTotamp("2024-03-05 14");
        assertEquals("2024-03-05 14:00:00", DateChoiceUtils.getDateToYMDHMS(hour));
    }

    @Test
    public void fileTypesComeFromTheExtensionOfAPathOrUrl() {
        assertEquals("image/jpeg", FileTypeUtils.getMIMEType("a/b.JPG"));
        assertEquals("video/mp4", FileTypeUtils.getMIMEType("http://h/x.mp4?t=1#f"));
        assertEquals("*/*", FileTypeUtils.getMIMEType("http://h.com/file"));
    }
}
