/*
 * Robolectric tests that drive the device-status screens the way a user would. Each test logs in
 * through AppDriver, walks from the owner home to the system list and into one system's screen,
 * then reads views. TestServer.idleUntil waits for asynchronous loads and polls. The tests also
 * reach into TestServer's in-memory store: point and storeLike hand back the live records, so
 * editing them changes what the app receives on its next request or poll, with no request made by
 * the test. Some tests put such edits back (pt-11, the added work order) so that later steps see
 * the data as before.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem;

import static com.evvono.nd.xyfirecontrolapp.AppDriver.clickText;
import static com.evvono.nd.xyfirecontrolapp.AppDriver.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.AppDriver;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.TestServer;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainOwnerActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.CreateReformActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.adapter.ReformDeviceHandleLogAdapter;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceLabelInfoBean;
import com.evvono.nd.xyfirecontrolapp.bizVideo.VideoPlayActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.CreateWorkOrderActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderDetailsActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonElement;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {

    /** From the start: the owner's home, its "设备状态" menu, the system list. */
    static SystemListActivity systemList() throws InterruptedException {
        // Every call starts with a fresh login, so each test that needs the list gets there by the
        // same menu path.
        MainOwnerActivity home = AppDriver.login("owner", MainOwnerActivity.class);
        clickText(home, "设备状态");
        return AppDriver.next(SystemListActivity.class);
    }

    /**
     * The screen class must be the activity that tapping this system's name opens, since
     * AppDriver.next is asked for exactly that type.
     */
    static <A extends Activity> A openSystem(String name, Class<A> screen) throws InterruptedException {
        clickText(systemList(), name);
        return AppDriver.next(screen);
    }

    /** The text of the view with this id in the row (or card) that shows the name. */
    static String beside(Activity activity, String name, int id) throws InterruptedException {
        View view = waitText(activity, name);
        // findViewById searches a view and its descendants, so the first ancestor that finds the
        // id is the nearest row or card holding the name. For "火灾报警系统" and sys_point_txt, that is
        // this system's row, not another row that reuses the same id. The loop has no other exit,
        // so the id must exist somewhere above the name's view.
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int size(RecyclerView list) {
        // Counts the adapter's backing list, not the rows laid out on screen. The cast requires
        // the list to use the project's BaseAdapter.
        return ((BaseAdapter<?>) list.getAdapter()).getList().size();
    }

    static int stored(String collection, String field, String value) {
        int count = 0;
        for (JsonElement e : TestServer.start().store().list(collection)) {
            // Gson's get returns null for a missing member, so a record without the field throws
            // here instead of being skipped. Only exact string matches add one.
            count += value.equals(e.getAsJsonObject().get(field).getAsString()) ? 1 : 0;
        }
        return count;
    }

    static JsonObject point(String id) {
        // Returns the stored object itself, so addProperty on it changes the point the server
        // serves.
        return TestServer.start().store().byId("points", id);
    }

    @Test
    public void theSystemListShowsStatesAndCountsAndOpensEachSystemByItsType() throws Exception {
        SystemListActivity list = systemList();
        // Waiting for the last system's name makes sure the whole list has loaded before any row
        // is read.
        waitText(list, "消防水炮系统");
        assertEquals("6", beside(list, "火灾报警系统", R.id.sys_point_txt));
        assertEquals("1", beside(list, "火灾报警系统", R.id.sys_errNum_txt));
        assertEquals("在线", beside(list, "火灾报警系统", R.id.sys_onlineState_txt));
        @SuppressWarnings("unchecked")
        Class<? extends Activity>[] screens = new Class[]{DefaultSystemActivity.class, FireAlarmActivity.class, WirelessSomkeDetectorActivity.class,
                PowerConsumptionMonitoringActivity.class, VideoSystemActivity.class, WaterCannonListActivity.class};
        String[] names = {"消防给水系统", "火灾报警系统", "独立式感烟探测系统", "用电监测系统", "视频监控系统", "消防水炮系统"};
        for (int i = 0; i < names.length; i++) {
            // Every click goes through the same list instance, which stays usable behind each
            // opened screen.
            clickText(list, names[i]);
            AppDriver.next(screens[i]);
        }
    }

    @Test
    public void theDefaultSystemPageShowsLiveValuesAndRunStatsAndRefreshes() throws Exception {
        DefaultSystemActivity page = openSystem("消防给水系统", DefaultSystemActivity.class);
        assertEquals("低于下限", beside(page, "不利点压力", R.id.tag_state_txt));
        assertTrue(beside(page, "管网压力", R.id.tag_value_txt).endsWith("MPa"));
        assertEquals("10分30.00秒", beside(page, "消火栓泵运行反馈", R.id.sys_runTime_txt));
        assertTrue(((TextView) page.findViewById(R.id.water_box_pct_txt)).getText().toString().endsWith("%"));

        // Only the stored rv of pt-9 changes. The test never reloads, so the page's own refresh
        // must bring "停止" onto the "稳压泵" row.
        point("pt-9").addProperty("rv", "0");
        TestServer.idleUntil(() -> {
            try {
                // beside throws the checked InterruptedException, which the condition lambda wraps
                // in an unchecked exception.
                return "停止".equals(beside(page, "稳压泵", R.id.tag_value_txt));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Toggles the control switch of the point as a finger does (the app listens to pressed switches only). */
    static void toggleOn(Activity page, String name) throws InterruptedException {
        // The switch is looked up in the label's direct parent, so the label and the switch must
        // be siblings in the row.
        Switch control = ((View) waitText(page, name).getParent()).findViewById(R.id.control_tag_switch);
        // Starting unchecked means performClick always turns the switch on, whatever state the
        // page left it in.
        control.setChecked(false);
        control.setPressed(true);
        control.performClick();
        control.setPressed(false);
    }

    static void enterPassword(String password) throws InterruptedException {
        // The dialog can appear only after an asynchronous step, so the test waits until it is
        // showing and actually holds the password field. Without that check, an older dialog might
        // be picked up.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_password_edit) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("操作密码", ((TextView) dialog.findViewById(R.id.dialog_title_txt)).getText().toString());
        ((EditText) dialog.findViewById(R.id.dialog_password_edit)).setText(password);
        dialog.findViewById(R.id.dialog_OK_btn).performClick();
    }

    @Test
    public void switchingAControlPointAsksForTheControlPasswordWhenItHasExpired() throws Exception {
        DefaultSystemActivity page = openSystem("消防给水系统", DefaultSystemActivity.class);
        toggleOn(page, "补水阀控制");
        // A rejected password must leave pt-8 unchanged. The error toast is awaited first so the
        // check is not made too early.
        enterPassword("1234");
        TestServer.idleUntil(() -> "操作密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", point("pt-8").get("rv").getAsString());

        toggleOn(page, "补水阀控制");
        // With the accepted password, the test waits for the loading dialog to close before
        // toggling again.
        enterPassword("8888");
        TestServer.idleUntil(() -> !page.loadingDialog.isShowing());
        // The switch is toggled again after a successful password. No dialog is answered this
        // time, yet pt-8 must change, and then pt-4 as well.
        toggleOn(page, "补水阀控制");
        TestServer.idleUntil(() -> "1".equals(point("pt-8").get("rv").getAsString()));
        toggleOn(page, "消火栓泵启停控制");
        TestServer.idleUntil(() -> "1".equals(point("pt-4").get("rv").getAsString()));
        waitText(page, "开启");
        boolean logged = false;
        for (JsonElement e : TestServer.start().store().list("alarms")) {
            // Because of the |=, any alarm record for pt-8 with eventType 1 is enough. Records for
            // other points never clear the flag.
            logged |= "pt-8".equals(e.getAsJsonObject().get("pointId").getAsString()) && e.getAsJsonObject().get("eventType").getAsInt() == 1;
        }
        assertTrue(logged);
    }

    @Test
    public void aPointShowsItsStateHistoryChartAlarmRecordsAndRunStats() throws Exception {
        DefaultSystemActivity page = openSystem("消防给水系统", DefaultSystemActivity.class);
        clickText(page, "不利点压力");
        DeviceTagInfoActivity info = AppDriver.next(DeviceTagInfoActivity.class);
        waitText(info, "公共数据-不利点压力");
        assertEquals("报警", ((TextView) info.findViewById(R.id.device_tagState_txt)).getText().toString());
        assertEquals("0.35MPa", ((TextView) info.findViewById(R.id.device_tagAlarmValue_txt)).getText().toString());
        assertEquals("提交隐患", ((TextView) info.findViewById(R.id.tagInfo_commit_btn)).getText().toString());
        LineChart chart = info.findViewById(R.id.device_history_lineChart);
        // The history chart loads asynchronously. The test waits until it holds exactly 24
        // entries.
        TestServer.idleUntil(() -> chart.getData() != null && chart.getData().getEntryCount() == 24);
        RecyclerView records = info.findViewById(R.id.device_tagAlarmLog_recycler);
        TestServer.idleUntil(() -> size(records) == 3);
        clickText(info, "历史处理记录");
        // Switching to the handling-history tab swaps in a ReformDeviceHandleLogAdapter. Its row
        // count must match the stored reforms whose equipmentId is pt-2, so the expectation
        // follows the store rather than a fixed number.
        TestServer.idleUntil(() -> records.getAdapter() instanceof ReformDeviceHandleLogAdapter && size(records) == stored("reforms", "equipmentId", "pt-2"));
        clickText(info, "告警记录");

        // Choosing an end time in the date picker must leave no alarm records in range, so the
        // alarm list empties.
        info.findViewById(R.id.device_endTime_txt).performClick();
        AppDriver.pickDate(2023, 3, 2, 0, 0);
        TestServer.idleUntil(() -> size(records) == 0);

        // Clicks on the system page opened at the start, which gives a second tag-info screen for
        // a point that shows a run time.
        clickText(page, "消火栓泵运行反馈");
        DeviceTagInfoActivity run = AppDriver.next(DeviceTagInfoActivity.class);
        waitText(run, "10分30.00秒");
        assertEquals("停止", ((TextView) run.findViewById(R.id.device_tagValue_txt)).getText().toString());
        LineChart runChart = run.findViewById(R.id.device_history_lineChart);
        TestServer.idleUntil(() -> runChart.getData() != null && runChart.getData().getEntryCount() == 4);
    }

    @Test
    public void wirelessSmokeDetectorsAreShownByLocationWithTheirCounts() throws Exception {
        WirelessSomkeDetectorActivity page = openSystem("独立式感烟探测系统", WirelessSomkeDetectorActivity.class);
        assertEquals("报警", beside(page, "无线感烟_102", R.id.wsd_state_txt));
        // The counters at the top count the first location's detectors: 2 in total, 1 of them
        // alarming.
        assertEquals("2", ((TextView) page.findViewById(R.id.deice_total_txt)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.deice_alarm_txt)).getText().toString());
        // Choosing another location tab replaces both the rows and the counters.
        clickText(page, "2层");
        assertEquals("故障", beside(page, "无线感烟_201", R.id.wsd_state_txt));
        assertEquals("1", ((TextView) page.findViewById(R.id.deice_error_txt)).getText().toString());
        clickText(page, "无线感烟_201");
        DevcieMiddleInfoActivity device = AppDriver.next(DevcieMiddleInfoActivity.class);
        // The detail screen must show the fault text for the device opened from the 2层 list.
        waitText(device, "电池欠压");
        assertEquals("2层", ((TextView) device.findViewById(R.id.middleDevice_local_txt)).getText().toString());
    }

    @Test
    public void aMultiPointDeviceGroupsItsPointsAndShowsTheSelectedOne() throws Exception {
        PowerConsumptionMonitoringActivity page = openSystem("用电监测系统", PowerConsumptionMonitoringActivity.class);
        // Both values are read from the same row as the "2号配电箱" label.
        assertEquals("动力回路", beside(page, "2号配电箱", R.id.device_subName_txt));
        assertEquals("合闸", beside(page, "2号配电箱", R.id.device_switch_txt));
        clickText(page, "2号配电箱");
        DevcieMiddleInfoActivity device = AppDriver.next(DevcieMiddleInfoActivity.class);
        // The device's points are shown under these four group names, and each one must appear.
        for (String group : new String[]{"A相", "B相", "C相", "汇总"}) {
            waitText(device, group);
        }
        // With no point selected, the bottom bar stays hidden.
        assertEquals(View.GONE, device.findViewById(R.id.tagInfo_bottom_layout).getVisibility());
        clickText(device, "漏电电流");
        RecyclerView records = device.findViewById(R.id.device_tagAlarmLog_recycler);
        // Selecting a point loads its alarm records and sets the commit button's text. The test
        // waits for both before checking that the bar is shown.
        TestServer.idleUntil(() -> size(records) == 3
                && "提交隐患".equals(((TextView) device.findViewById(R.id.tagInfo_commit_btn)).getText().toString()));
        assertEquals(View.VISIBLE, device.findViewById(R.id.tagInfo_bottom_layout).getVisibility());

        // a selected point that turns alarming shows the bar on the next poll
        clickText(device, "功率");
        // Selecting "功率", which is not alarming, hides the bar again.
        TestServer.idleUntil(() -> device.findViewById(R.id.tagInfo_bottom_layout).getVisibility() == View.GONE);
        JsonObject power = point("pt-45");
        power.addProperty("art", 3);
        power.addProperty("nvt", 2);
        power.addProperty("msg", "功率超限");
        TestServer.idleUntil(() -> {
            // Each check moves the main looper on by one second, so the page's timed poll gets a
            // chance to pick up the changed point.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return device.findViewById(R.id.tagInfo_bottom_layout).getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void theFireAlarmSystemDrillsDownThroughLocationsAndFollowsChanges() throws Exception {
        FireAlarmActivity page = openSystem("火灾报警系统", FireAlarmActivity.class);
        waitText(page, "1号主机");
        TextView alarms = page.findViewById(R.id.deice_alarm_txt);
        // Before any change, one alarm is counted.
        assertEquals("1", alarms.getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.deice_other_txt)).getText().toString());
        // Selecting a floor lists its regions. Selecting a region then lists its point types, and
        // clicking "1号主机" goes back up to that host's floors.
        clickText(page, "2层");
        waitText(page, "东区");
        assertEquals("4", ((TextView) page.findViewById(R.id.deice_tagTotal_txt)).getText().toString());
        clickText(page, "东区");
        waitText(page, "差定温");
        clickText(page, "1号主机");
        waitText(page, "1层");

        JsonObject button = point("pt-11");
        // These edits make pt-11 count as a new alarm. The wait below advances the looper one
        // second per check until the counter goes from 1 to 2.
        button.addProperty("rv", "7");
        button.addProperty("art", 3);
        button.addProperty("nvt", 4);
        button.addProperty("at", System.currentTimeMillis());
        TestServer.idleUntil(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return "2".equals(alarms.getText().toString());
        });
        // Puts pt-11 back: rv returns to "0" and the added fields are removed before the test
        // drills into 1层.
        button.addProperty("rv", "0");
        button.remove("art");
        button.remove("nvt");
        button.remove("at");
        clickText(page, "1层");
        clickText(page, "手动按钮");
        DeviceTagInfoActivity info = AppDriver.next(DeviceTagInfoActivity.class);
        // The info title joins host, floor and point name with dashes.
        waitText(info, "1号主机-1层-手动按钮");
    }

    @Test
    public void theVideoSystemPlaysAnOnlineCameraOnly() throws Exception {
        VideoSystemActivity page = openSystem("视频监控系统", VideoSystemActivity.class);
        assertEquals("在线", beside(page, "大厅摄像机", R.id.state_txt));
        // Robolectric's ShadowMediaPlayer only prepares data sources that have registered
        // MediaInfo. This entry gives the stream a 60000 ms duration and a 100 ms preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestServer.start().url() + "live/CAM-0001.m3u8"),
                new ShadowMediaPlayer.MediaInfo(60000, 100));
        clickText(page, "大厅摄像机");
        VideoPlayActivity player = AppDriver.next(VideoPlayActivity.class);
        assertEquals("大厅摄像机", ((TextView) player.findViewById(R.id.app_title_txt)).getText().toString());
        PLVideoTextureView video = player.findViewById(R.id.videoView);
        TestServer.idleUntil(() -> {
            // The main looper advances 100 ms per check so the preparation delay can pass and
            // playback can start.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return video.isPlaying();
        });
        // Once the video plays, the loading overlay must be gone.
        assertEquals(View.GONE, player.findViewById(R.id.video_loading_layout).getVisibility());

        clickText(page, "地下室");
        assertEquals("离线", beside(page, "车库摄像机", R.id.state_txt));
        clickText(page, "车库摄像机");
        // The pause and the idle give any asynchronous start a chance to happen before the check
        // that no new activity was queued for the offline camera.
        Thread.sleep(500);
        TestServer.idleUntil(() -> true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void realTimeAlarmsOpenFromTheHomeCountersAndFilterByAlarmAndEventType() throws Exception {
        MainOwnerActivity home = AppDriver.login("owner", MainOwnerActivity.class);
        // The home alarm counter must reach 4 first, matching the 4 rows the list then shows.
        TestServer.idleUntil(() -> "4".equals(((TextView) home.findViewById(R.id.mainOwner_alarmNum_txt)).getText().toString()));
        AppDriver.click(home, R.id.mainOwner_alarmNum_layout);
        RealAlarmActivity page = AppDriver.next(RealAlarmActivity.class);
        RecyclerView list = page.findViewById(R.id.realAlarm_recycler);
        TestServer.idleUntil(() -> size(list) == 4);
        assertEquals("滨江大厦", ((TextView) page.findViewById(R.id.realAlarm_proSelect_txt)).getText().toString());

        AppDriver.click(page, R.id.realAlarm_typeSelect_txt);
        // The type filter narrows the list to a single row, and choosing "全部" brings back all 4.
        AppDriver.choose("限值量低限");
        TestServer.idleUntil(() -> size(list) == 1);
        assertEquals("公共数据-不利点压力", ((TextView) AppDriver.row(list, 0).findViewById(R.id.real_alarm_name_txt)).getText().toString());
        AppDriver.click(page, R.id.realAlarm_typeSelect_txt);
        AppDriver.choose("全部");
        TestServer.idleUntil(() -> size(list) == 4);
        AppDriver.click(page, R.id.realAlarm_eventSelect_txt);
        // The event filter takes several choices. They only apply once the popup's screen_OK_btn
        // is pressed, which narrows the list to 2.
        AppDriver.choose("报警事件");
        AppDriver.choose("故障事件");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.screen_OK_btn).performClick();
        TestServer.idleUntil(() -> size(list) == 2);
        clickText(page, "电池欠压");
        AppDriver.waitText(AppDriver.next(DeviceTagInfoActivity.class), "2层-无线感烟_201-故障告警");
    }

    /** A stored record like the collection's first, changed by these fields (a report another user made before). */
    static JsonObject storeLike(String collection, String... fields) {
        // deepCopy leaves the first record, used as a template, unchanged. Fields come in
        // name/value pairs, so an odd count fails at fields[i + 1]. Every value is stored as a
        // JSON string.
        JsonObject o = TestServer.start().store().list(collection).get(0).getAsJsonObject().deepCopy();
        for (int i = 0; i < fields.length; i += 2) {
            o.addProperty(fields[i], fields[i + 1]);
        }
        // Appends to the live list, so the server returns the new record as if another user had
        // reported it earlier.
        TestServer.start().store().list(collection).add(o);
        return o;
    }

    @Test
    public void anAlarmingPointIsReportedAsAnIotWorkOrderOrAHazardReformAndOnlyOnce() throws Exception {
        SystemListActivity list = systemList();
        clickText(list, "火灾报警系统");
        FireAlarmActivity fire = AppDriver.next(FireAlarmActivity.class);
        clickText(fire, "1层");
        clickText(fire, "光电感烟");
        DeviceTagInfoActivity info = AppDriver.next(DeviceTagInfoActivity.class);
        waitText(info, "提交工单");
        AppDriver.click(info, R.id.tagInfo_commit_btn);
        // The first click, with no earlier order, opens order creation for this point, pt-10.
        assertEquals("pt-10", ((DeviceLabelInfoBean.DeviceLabelInfo) AppDriver.next(CreateWorkOrderActivity.class).getIntent()
                .getSerializableExtra("deviceLabelInfo")).getId());
        JsonObject order = storeLike("workOrders", "id", "wo-jobs5", "projectId", "p-1", "bsLabelId", "pt-10", "status", "10",
                "description", "1层探测器火警待处理");
        // With an open order stored for pt-10, the same button now opens that order's details and
        // shows a toast instead.
        AppDriver.click(info, R.id.tagInfo_commit_btn);
        assertEquals("wo-jobs5", AppDriver.next(WorkOrderDetailsActivity.class).getIntent().getStringExtra("workOrderId"));
        assertEquals("已提交过物联工单", ShadowToast.getTextOfLatestToast());
        clickText(info, "历史处理记录");
        // The stored order also appears in the point's handling history with its state text.
        assertEquals("待派发", beside(info, "1层探测器火警待处理", R.id.iotWorkOrder_handleLog_state_txt));
        TestServer.start().store().list("workOrders").remove(order);

        // Uses the system list from the start again. For the power system, the commit button files
        // a hazard reform instead of a work order.
        clickText(list, "用电监测系统");
        clickText(AppDriver.next(PowerConsumptionMonitoringActivity.class), "2号配电箱");
        DevcieMiddleInfoActivity device = AppDriver.next(DevcieMiddleInfoActivity.class);
        clickText(device, "漏电电流");
        waitText(device, "提交隐患");
        AppDriver.click(device, R.id.tagInfo_commit_btn);
        assertEquals("pt-38", ((DeviceLabelInfoBean.DeviceLabelInfo) AppDriver.next(CreateReformActivity.class).getIntent()
                .getSerializableExtra("deviceLabelInfo")).getId());
        storeLike("reforms", "id", "rf-jobs5", "projectId", "p-1", "equipmentId", "pt-38", "status", "1");
        // Once a reform for pt-38 is stored, the button opens its details instead of creation.
        AppDriver.click(device, R.id.tagInfo_commit_btn);
        assertEquals("rf-jobs5", AppDriver.next(ReformDetailsActivity.class).getIntent().getStringExtra("reformId"));
        assertEquals("已提交过隐患", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSystemWithNoDevicesYetOpensWithAnEmptyList() throws Exception {
        // The devices list is changed while the test holds the store's monitor, so code that also
        // locks the store never sees it half-changed.
        synchronized (TestServer.start().store()) {
            for (java.util.Iterator<JsonElement> d = TestServer.start().store().list("devices").iterator(); d.hasNext(); ) {
                // String.matches tests the whole id, so only sr-1 and sr-6 match, not ids that
                // merely contain them.
                if (d.next().getAsJsonObject().get("systemId").getAsString().matches("sr-1|sr-6")) {
                    d.remove();
                }
            }
        }
        SystemListActivity list = systemList();
        @SuppressWarnings("unchecked")
        Class<? extends Activity>[] screens = new Class[]{DefaultSystemActivity.class, WaterCannonListActivity.class};
        String[] names = {"消防给水系统", "消防水炮系统"};
        int[] lists = {R.id.device_recycler, R.id.water_cannon_recycler};
        for (int i = 0; i < names.length; i++) {
            clickText(list, names[i]);
            RecyclerView devices = AppDriver.next(screens[i]).findViewById(lists[i]);
            TestServer.idleUntil(() -> {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                // Waiting for the recycler to become visible shows the load has finished. The
                // empty count is only checked after that.
                return devices.getVisibility() == View.VISIBLE;
            });
            // The system name is the assertion message, so a failure shows which screen was not
            // empty.
            assertEquals(names[i], 0, devices.getAdapter().getItemCount());
        }
    }

    @Test
    public void theWaterCannonListShowsTheCannons() throws Exception {
        WaterCannonListActivity page = openSystem("消防水炮系统", WaterCannonListActivity.class);
        waitText(page, "2号水炮");
        RecyclerView list = page.findViewById(R.id.water_cannon_recycler);
        // The adapter count is checked once "2号水炮" is visible, which shows the list has loaded.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("公共数据", ((TextView) AppDriver.row(list, 0).findViewById(R.id.water_cannonNo_txt)).getText().toString());
        assertFalse(page.isFinishing());
    }
}
