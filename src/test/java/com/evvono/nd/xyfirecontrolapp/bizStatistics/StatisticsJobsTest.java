/*
 * Covers the statistics tab of both home screens. Each test first adds or edits records in the
 * server's Store, then reads the charts and lists the fragments build, and compares them with
 * counts recomputed from the same Store. open() reaches the tab and page() a titled page within
 * it; the small readers turn views and MPAndroidChart data back into strings and numbers. Store
 * edits made while screens are already loading are wrapped in synchronized(store), and the @After
 * settle lets pending answers finish before the next test.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.AppDriver;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.TestServer;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.AlarmRecordListActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainCompanyActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainOwnerActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.StatisticsFragment;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.OwnerMainFragment;
import com.evvono.nd.xyfirecontrolapp.bizPersonWork.PersonWorkActivity;
import com.evvono.nd.xyfirecontrolapp.bizPrj.ProjectInfoActivity;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment.CompanyProjectStatisticsFragment;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment.CompanyWorkStatisticsFragment;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment.OwnerStatisticsInspectFragment;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment.OwnerWorkStatisticsFragment;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment.StatisticsAlarmFragment;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import ndserver.Store;

@RunWith(RobolectricTestRunner.class)
public class StatisticsJobsTest {

    /** Lets the screens finish loading, so that no answer of this test reaches the next one. */
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }

    @Test
    public void ownerAlarmStatisticsCountThisAndLastMonthAndRankTheSystems() throws Exception {
        // A copy of pt-2 becomes point pt-t in project p-2 and system sr-7, so every alarm made
        // below lands on that one system.
        Store store = TestServer.start().store();
        JsonObject point = store.byId("points", "pt-2").deepCopy();
        point.addProperty("id", "pt-t");
        point.addProperty("projectId", "p-2");
        point.addProperty("systemId", "sr-7");
        store.list("points").add(point);
        long now = System.currentTimeMillis();
        for (int i = 0; i < 20; i++) {
            alarm(store, now);
        }
        // The first of this month minus one day is the last day of last month; at noon in the
        // device's zone it always falls in "last month".
        alarm(store, LocalDate.now().withDayOfMonth(1).minusDays(1).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        View page = page(open("owner"), "告警统计", StatisticsAlarmFragment.class);
        Chart<?> events = page.findViewById(R.id.cReport_event_barChart);
        Chart<?> trend = page.findViewById(R.id.cReport_event_LineChart);
        TestServer.idleUntil(() -> events.getData() != null);
        // This month's 通信 bar counts the 20 new alarms, and the trend has one entry per day so
        // far, for example 15 entries on the 15th; both charts must total the same.
        assertEquals(20f, bars(events).get("通信"), 0);
        assertEquals(LocalDate.now().getDayOfMonth(), trend.getData().getEntryCount());
        assertEquals(sum(events), sum(trend), 0);
        AppDriver.tap(page.findViewById(R.id.lastMonth_rBtn));
        // Switching to last month leaves the single older alarm, and the trend gets one entry per
        // day of that month, for example 30.
        assertEquals(1f, bars(events).get("通信"), 0);
        AppDriver.tap(page.findViewById(R.id.trend_lastMonth_rBtn));
        assertEquals(YearMonth.now().minusMonths(1).lengthOfMonth(), trend.getData().getEntryCount());
        assertEquals(sum(events), sum(trend), 0);

        // the systems of the owner's projects, the most alarms first
        RecyclerView systems = page.findViewById(R.id.sys_alarm_recycler);
        // The top ranking row must be p-2's system with 21 alarms; 科技园A座 must not appear at all
        // among the owner's systems.
        assertEquals(asList("滨江花园二期", "防烟排烟系统", "21"), texts(AppDriver.row(systems, 0), R.id.prj_name_txt, R.id.prj_sys_txt, R.id.alarm_num_txt));
        assertFalse(column(systems, R.id.prj_name_txt).contains("科技园A座"));
        AppDriver.tap(AppDriver.row(systems, 0).findViewById(R.id.prj_item_layout));
        assertEquals("p-2", AppDriver.next(AlarmRecordListActivity.class).getIntent().getStringExtra("projectId"));

        // The screens are already live, so the store is locked while the extra alarm is added.
        synchronized (store) {
            alarm(store, now);
        }
        pull(page.findViewById(R.id.refresh_layout), 100, 500);
        // After the refresh the top row must read 22, yet the 通信 bar stays at 1 because the bar
        // chart is still on last month.
        TestServer.idleUntil(() -> "22".equals(texts(AppDriver.row(systems, 0), R.id.alarm_num_txt).get(0)));
        assertEquals(1f, bars(events).get("通信"), 0);
        AppDriver.tap(page.findViewById(R.id.event_report_layout));
        // This entry opens the alarm list for OwnerMainFragment.projectId, the home screen's
        // current project, rather than a project chosen in the ranking.
        assertEquals(OwnerMainFragment.projectId, AppDriver.next(AlarmRecordListActivity.class).getIntent().getStringExtra("projectId"));
    }

    @Test
    public void companyProjectStatisticsShowJoiningDeploymentAndRankings() throws Exception {
        Store store = TestServer.start().store();
        View page = page(open("company"), "项目数据", CompanyProjectStatisticsFragment.class);
        TestServer.idleUntil(() -> "3".equals(text(page, R.id.cPro_total_txt)));
        // Three projects with two joined: 2/3 shows as 67% and 1/3 as 33%, and all three fall
        // under the single city bar 杭州市.
        assertEquals(asList("67%", "2", "33%", "1"), texts(page, R.id.cPrj_joinPct_txt, R.id.cPrj_joinNum_txt, R.id.cPrj_noJoinPct_txt, R.id.cPro_noJoinNum_txt));
        Map<String, Float> cities = new LinkedHashMap<>();
        cities.put("杭州市", 3f);
        assertEquals(cities, bars(page.findViewById(R.id.statistics_device_barChart)));

        RecyclerView ranking = page.findViewById(R.id.company_statistics_bottom_recycler);
        TestServer.idleUntil(() -> column(ranking, R.id.prj_name_txt).equals(asList("滨江大厦", "科技园A座")));
        // The alarm ranking must match Store counts for p-1 and p-3; the hidden danger tab below
        // ranks p-2 before p-1 by reform counts.
        assertEquals(asList(count(store, "alarms", "p-1") + "", count(store, "alarms", "p-3") + ""), column(ranking, R.id.alarm_num_txt));
        AppDriver.tap(AppDriver.row(ranking, 0).findViewById(R.id.prj_item_layout));
        ProjectInfoActivity project = AppDriver.next(ProjectInfoActivity.class);
        assertEquals(asList("p-1", "滨江大厦"), asList(project.getIntent().getStringExtra("projectId"), project.getIntent().getStringExtra("projectName")));

        AppDriver.tapText(page.findViewById(R.id.company_statistics_title_recycler), "隐患上报项目前10");
        TestServer.idleUntil(() -> column(ranking, R.id.prj_name_txt).equals(asList("滨江花园二期", "滨江大厦")));
        assertEquals(asList(count(store, "reforms", "p-2") + "", count(store, "reforms", "p-1") + ""), column(ranking, R.id.prj_hiddenNum_txt));
        AppDriver.tap(AppDriver.row(ranking, 0).findViewById(R.id.prj_item_layout));
        project = AppDriver.next(ProjectInfoActivity.class);
        assertEquals(asList("p-2", "滨江花园二期"), asList(project.getIntent().getStringExtra("projectId"), project.getIntent().getStringExtra("projectName")));
    }

    @Test
    public void aProjectThatGetsItsSiteCountsAsConnectedOnTheHomeAndInTheStatistics() throws Exception {
        // Giving p-2 a siteDataProject_Id makes it count as joined, so both the home figure and
        // the statistics figure must become 3.
        TestServer.start().store().byId("projectSites", "p-2").addProperty("siteDataProject_Id", "site-102");
        StatisticsFragment statistics = open("company");
        View home = statistics.getActivity().findViewById(R.id.company_home_vPage);
        TestServer.idleUntil(() -> "3".equals(text(home, R.id.main_companyProJoin_txt)));
        View page = page(statistics, "项目数据", CompanyProjectStatisticsFragment.class);
        TestServer.idleUntil(() -> "3".equals(text(page, R.id.cPrj_joinNum_txt)));
    }

    @Test
    public void companyWorkStatisticsCountPlansMonthOtherWorkAndQuality() throws Exception {
        Store store = TestServer.start().store();
        // this month: four half-year inspections, three done and one past its deadline
        for (int state : new int[]{30, 30, 30, 20}) {
            JsonObject task = store.byId("inspectionTasks", "it-1").deepCopy();
            // The id takes the list size, which grows with each add, so every copy gets a
            // different id.
            task.addProperty("id", "it-t" + store.list("inspectionTasks").size());
            task.addProperty("inspectionCycle", 60);
            task.addProperty("state", state);
            task.addProperty("startDateTime", YearMonth.now() + "-01 08:00:00");
            task.addProperty("overdueDateTime", state == 30 ? "2099-01-01 00:00:00" : "2000-01-01 00:00:00");
            store.list("inspectionTasks").add(task);
        }
        // Lowering this rating to 2 stars leaves one of the two rated finished orders at four
        // stars or more, which is 50 on the radar's fourth value.
        store.byId("workOrderRatings", "wo-s11").addProperty("star", 2);
        View page = page(open("company"), "工作统计", CompanyWorkStatisticsFragment.class);
        TestServer.idleUntil(() -> "75%".equals(text(page, R.id.cStatistics_inspectHalfYear_txt)));
        assertEquals(asList("3", "1"), texts(page, R.id.work_finish_txt, R.id.work_overdue_txt));
        TestServer.idleUntil(() -> ((Chart<?>) page.findViewById(R.id.cStatistics_companyWork_radarChart)).getData() != null);
        // The other-work bars, in order: all work orders, all reforms, reforms with a
        // coOrganizerId, and trainings.
        assertEquals(asList((float) store.list("workOrders").size(), (float) store.list("reforms").size(),
                        (float) count(store, "reforms", r -> !Store.str(r, "coOrganizerId").isEmpty()), (float) store.list("trainings").size()),
                ys(page.findViewById(R.id.cStatistics_otherWork_hBarChart)));
        // one of the two rated finished work orders got four stars or more
        assertEquals(50f, ys(page.findViewById(R.id.cStatistics_companyWork_radarChart)).get(3), 0);
    }

    @Test
    public void companyPersonListPagesAndItsRetryReloadsFromTheFirstPage() throws Exception {
        Store store = TestServer.start().store();
        // Ten copies of u-inspector make 12 staff in all; the first page shows 10 of them,
        // starting with 李维保 and 赵巡检.
        for (int i = 1; i <= 10; i++) {
            JsonObject user = store.byId("users", "u-inspector").deepCopy();
            user.addProperty("id", "u-p" + i);
            user.addProperty("account", "p" + i);
            user.addProperty("name", "维保人员" + i);
            store.list("users").add(user);
        }
        View page = page(open("company"), "工作统计", CompanyWorkStatisticsFragment.class);
        RecyclerView persons = page.findViewById(R.id.cStatistics_personWork_recycler);
        TestServer.idleUntil(() -> column(persons, R.id.oReport_personName_txt).size() == 10);
        List<String> first = column(persons, R.id.oReport_personName_txt);
        assertEquals(asList("李维保", "赵巡检", "维保人员1"), first.subList(0, 3));

        // the next page fails (the login no longer answers): the list empties and offers a retry
        JsonObject me = store.byId("users", "u-company");
        synchronized (store) {
            // With the logged-in user's id changed, the next page's request finds no login; the id
            // is restored under the same lock before the retry.
            me.addProperty("id", "u-away");
        }
        // A drag from 500 up to 100, after scrolling to the end, loads more; when that fails the
        // list must show only its empty row.
        pull(page.findViewById(R.id.refresh_layout), 500, 100);
        TestServer.idleUntil(() -> column(persons, R.id.base_recycleview_empty_txt).size() == 1);
        synchronized (store) {
            me.addProperty("id", "u-company");
        }
        // Tapping the empty row must reload from the first page, giving the same 10 names; a
        // further load-more then brings all 12.
        AppDriver.tap(AppDriver.row(persons, 0));
        TestServer.idleUntil(() -> column(persons, R.id.oReport_personName_txt).equals(first));
        pull(page.findViewById(R.id.refresh_layout), 500, 100);
        TestServer.idleUntil(() -> column(persons, R.id.oReport_personName_txt).size() == 12);

        AppDriver.tap(AppDriver.row(persons, 1).findViewById(R.id.oReport_person_layout));
        // Row 1 is 赵巡检, whose person screen must receive u-inspector as "userId".
        assertEquals("u-inspector", AppDriver.next(PersonWorkActivity.class).getIntent().getStringExtra("userId"));
    }

    @Test
    public void ownerWorkAndMaintenanceStatisticsCountTheOwnersProjects() throws Exception {
        Store store = TestServer.start().store();
        String month = YearMonth.now().toString();
        // Two more work orders, copies of wo-s7 and wo-s8, are dated this month so the monthly pie
        // has entries.
        for (String id : new String[]{"wo-s7", "wo-s8"}) {
            JsonObject order = store.byId("workOrders", id).deepCopy();
            order.addProperty("id", id + "-t");
            order.addProperty("inputTime", month + "-01 08:00:00");
            store.list("workOrders").add(order);
        }
        StatisticsFragment statistics = open("owner");
        View work = page(statistics, "工作统计", OwnerWorkStatisticsFragment.class);
        TestServer.idleUntil(() -> !text(work, R.id.work_safeytTotal_txt).isEmpty());
        String today = LocalDate.now().toString();
        // A check counts as open unless its status is "20"; it is overdue when open and its
        // endTime sorts before today's ISO date as a string.
        Predicate<JsonObject> open = c -> !Store.str(c, "status").equals("20");
        assertEquals(asList(count(store, "fireSafetyChecks", c -> mine(c)) + "", count(store, "fireSafetyChecks", c -> mine(c) && !open.test(c)) + "",
                        count(store, "fireSafetyChecks", c -> mine(c) && open.test(c) && Store.str(c, "endTime").compareTo(today) < 0) + ""),
                texts(work, R.id.work_safeytTotal_txt, R.id.work_safeytFinish_txt, R.id.work_safetyOverdue_txt));
        int reforms = count(store, "reforms", r -> mine(r));
        // Done reforms have status "6", and the third figure must equal all reforms minus done.
        int done = count(store, "reforms", r -> mine(r) && Store.str(r, "status").equals("6"));
        assertEquals(asList(reforms + "", done + "", reforms - done + ""), texts(work, R.id.work_reformSubmit_txt, R.id.work_reformFinish_txt, R.id.work_reformDoing_txt));
        RecyclerView persons = work.findViewById(R.id.oReport_personWork_recycler);
        TestServer.idleUntil(() -> column(persons, R.id.oReport_personName_txt).equals(asList("王业主", "孙新人")));
        // The first person's daily fire safety figure counts the owner's checks made from template
        // ft-1.
        assertEquals(count(store, "fireSafetyChecks", c -> mine(c) && Store.str(c, "templateId").equals("ft-1")) + "",
                texts(AppDriver.row(persons, 0), R.id.personWork_fireSafetyDay_txt).get(0));

        View maintenance = page(statistics, "维保统计", OwnerStatisticsInspectFragment.class);
        Chart<?> orders = maintenance.findViewById(R.id.oStatistics_workOrder_pieChart);
        TestServer.idleUntil(() -> orders.getData() != null);
        // this month's work orders: finished, hung up, sent back
        Predicate<JsonObject> thisMonth = o -> mine(o) && Store.str(o, "inputTime").startsWith(month);
        // The pie holds finished orders (status 50), hung-up orders (40) and a sent-back count
        // that must be 0.
        assertEquals(asList((float) count(store, "workOrders", o -> thisMonth.test(o) && Store.str(o, "status").equals("50")),
                (float) count(store, "workOrders", o -> thisMonth.test(o) && Store.str(o, "status").equals("40")), 0f), ys(orders));
    }

    /** Makes an alarm (event type 6) of the test point at that time. */
    private static void alarm(Store store, long at) {
        // Copies al-17 with an id taken from the list size and pins it to pt-t in p-2; "ago" is
        // dropped so the copy keeps only the explicit "at" time.
        JsonObject a = store.byId("alarms", "al-17").deepCopy();
        a.addProperty("id", "al-t" + store.list("alarms").size());
        a.addProperty("projectId", "p-2");
        a.addProperty("pointId", "pt-t");
        a.addProperty("at", at);
        a.remove("ago");
        store.list("alarms").add(a);
    }

    /** Of the owner's projects. */
    private static boolean mine(JsonObject o) {
        // Looks up u-owner afresh on each call, so edits made to that user during a test are taken
        // into account.
        return Store.hasProject(TestServer.start().store().byId("users", "u-owner"), Store.str(o, "projectId"));
    }

    private static int count(Store store, String collection, String projectId) {
        return count(store, collection, o -> Store.str(o, "projectId").equals(projectId));
    }

    private static int count(Store store, String collection, Predicate<JsonObject> test) {
        int n = 0;
        for (JsonElement e : store.list(collection)) {
            // Counts the matching elements; getAsJsonObject throws if an element of the collection
            // is not an object.
            n += test.test(e.getAsJsonObject()) ? 1 : 0;
        }
        return n;
    }

    /** From the start: the account's home and its bottom tab 统计. */
    public static StatisticsFragment open(String account) throws InterruptedException {
        boolean owner = account.equals("owner");
        FragmentActivity home = owner ? AppDriver.login(account, MainOwnerActivity.class) : AppDriver.login(account, MainCompanyActivity.class);
        // The third child of the bottom bar, index 2, is the statistics tab on both homes.
        AppDriver.tap(((ViewGroup) home.findViewById(owner ? R.id.mainOwner_bottomBar_layout : R.id.mainCompany_bottomBar_layout)).getChildAt(2));
        return AppDriver.fragment(home.getSupportFragmentManager(), StatisticsFragment.class);
    }

    /** The statistics tab with this title, tapped. */
    public static View page(StatisticsFragment statistics, String title, Class<? extends Fragment> type) throws InterruptedException {
        AppDriver.tapText(statistics.getView().findViewById(R.id.statistics_title_recycler), title);
        return AppDriver.fragment(statistics.getChildFragmentManager(), type).getView();
    }

    /** A drag over a refresh layout from y0 to y1: down at its top refreshes, up at its end (scrolled there first) loads more. */
    public static void pull(View refresh, int y0, int y1) throws InterruptedException {
        // Settling first keeps the drag from landing while the list is still loading; for an
        // upward drag the first child is scrolled far past its end so the gesture starts at the
        // bottom.
        TestServer.settle();
        if (y1 < y0) {
            ((ViewGroup) refresh).getChildAt(0).scrollTo(0, 1000000);
        }
        long t = SystemClock.uptimeMillis();
        // Only a down and an up event 50 ms apart, with no moves in between; both share the down
        // time t, as MotionEvent requires.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, y1, 0));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static List<String> texts(View root, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(text(root, id));
        }
        return texts;
    }

    /** The texts of this view in the rows of a list (rows without it left out). */
    public static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = AppDriver.row(list, i).findViewById(id);
            if (v != null) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /** The values a chart was given, in order. */
    static List<Float> ys(Chart<?> chart) {
        // Only the first data set is read, in entry index order.
        DataSet<?> set = chart.getData().getDataSets().get(0);
        List<Float> ys = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            ys.add(set.getEntryForIndex(i).getY());
        }
        return ys;
    }

    static float sum(Chart<?> chart) {
        // The total of ys(chart), used to check that two charts of the same alarms agree.
        float sum = 0;
        for (float y : ys(chart)) {
            sum += y;
        }
        return sum;
    }

    /** The bars of a chart by their axis labels. */
    static Map<String, Float> bars(Chart<?> chart) {
        DataSet<?> set = chart.getData().getDataSets().get(0);
        Map<String, Float> bars = new LinkedHashMap<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Keys are the x axis labels; if two entries format to the same label, the later one
            // overwrites the earlier.
            bars.put(chart.getXAxis().getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getX(), chart.getXAxis()),
                    set.getEntryForIndex(i).getY());
        }
        return bars;
    }
}
