/*
 * Tests the alarm record list end to end: the company user logs in, opens the list from the home
 * screen, loads the next page, and filters by event type, project and month. Expected sizes are
 * recounted from the replacement server's store by stored, so the test follows the server's
 * starting data rather than fixed numbers.
 */
package com.evvono.nd.xyfirecontrolapp.alarmRecord;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.AppDriver;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.TestServer;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainCompanyActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.DeviceTagInfoActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlarmRecordJobsTest {

    /** The stored records of the project in the last 60 days, of the event type ("": any). */
    static int stored(String projectId, String eventType) {
        // Counts the matching alarms. 60L * 86400000 = 5,184,000,000 ms, the 60 days; the long
        // literal keeps the product from overflowing int, whose largest value is about
        // 2,147,000,000.
        int count = 0;
        for (JsonElement e : TestServer.start().store().list("alarms")) {
            JsonObject a = e.getAsJsonObject();
            count += a.get("projectId").getAsString().equals(projectId) && a.get("at").getAsLong() > System.currentTimeMillis() - 60L * 86400000
                    && (eventType.isEmpty() || a.get("eventType").getAsString().equals(eventType)) ? 1 : 0;
        }
        return count;
    }

    static int size(RecyclerView list) {
        // Counts the records the adapter has loaded, from its backing list.
        return ((BaseAdapter<?>) list.getAdapter()).getList().size();
    }

    @Test
    public void alarmRecordsPageAndFilterByTypeMonthAndProject() throws Exception {
        MainCompanyActivity home = AppDriver.login("company", MainCompanyActivity.class);
        TestServer.idleUntil(() -> home.findViewById(R.id.main_alarmRecord_layout) != null);
        AppDriver.click(home, R.id.main_alarmRecord_layout);
        AlarmRecordListActivity page = AppDriver.next(AlarmRecordListActivity.class);
        RecyclerView list = page.findViewById(R.id.alarm_record_recycler);
        // The first load fills exactly 10 rows before paging.
        TestServer.idleUntil(() -> size(list) == 10);
        assertEquals("滨江大厦", ((TextView) page.findViewById(R.id.alarmRecord_project_txt)).getText().toString());

        // the user drags the list's end up: the next page
        AppDriver.row(list, 0);
        long t = SystemClock.uptimeMillis();
        // Down at y=500, up at y=200 fifty milliseconds later: an upward drag of 300 px, which the
        // refresh layout treats as pulling the list's end to load more.
        page.findViewById(R.id.refresh_layout).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        page.findViewById(R.id.refresh_layout).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 200, 0));
        // After the next page, the list holds every stored record of p-1.
        TestServer.idleUntil(() -> size(list) == stored("p-1", ""));

        AppDriver.click(page, R.id.alarmRecord_statusSelect_txt);
        AppDriver.choose("故障事件");
        // The chosen type narrows the list to stored records whose eventType is "4".
        TestServer.idleUntil(() -> size(list) == stored("p-1", "4"));
        assertEquals("故障事件", ((TextView) AppDriver.row(list, 0).findViewById(R.id.alarm_type_txt)).getText().toString());
        AppDriver.row(list, 0).findViewById(R.id.alarm_record_Layout).performClick();
        // Opening a row starts the device tag screen, which must show the same event type.
        AppDriver.waitText(AppDriver.next(DeviceTagInfoActivity.class), "故障事件");

        AppDriver.click(page, R.id.alarmRecord_project_txt);
        AppDriver.choose("科技园A座");
        // Switching the project keeps the type filter, so the count is p-3's records of that type.
        TestServer.idleUntil(() -> size(list) == stored("p-3", "4"));
        AppDriver.click(page, R.id.alarmRecord_project_txt);
        AppDriver.choose("滨江大厦");
        TestServer.idleUntil(() -> size(list) == stored("p-1", "4"));

        AppDriver.click(page, R.id.alarmRecord_timeSelect_txt);
        // The dialog's pickers are set to year 2023 and month 3, which the screen then shows as
        // its month text.
        AppDriver.pickDate(2023, 3);
        AppDriver.waitText(page, "2023-03月");
        // No records are stored in that month, so the list must end empty.
        TestServer.idleUntil(() -> size(list) == 0);
    }
}
