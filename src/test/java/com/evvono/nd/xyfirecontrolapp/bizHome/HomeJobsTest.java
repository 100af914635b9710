/*
 * Robolectric tests that log in as an owner or a company user and drive the two home screens
 * against the in-process test server, checking their counts, menus, lists, filters and the screens
 * they open. Each test seeds or edits the server's Store, logs in through AppDriver, polls with
 * TestServer.idleUntil until the screen shows the expected state, and then asserts on views or on
 * the Intent of the next started screen. Store changes made while the app runs are wrapped in a
 * lock on the store. The helpers at the bottom read texts out of view trees and RecyclerView rows,
 * open the work tab and its lists, pick filter choices, and take started Intents from the
 * application's queue one at a time. The class runs on a tall h1600dp screen; one test overrides
 * that with a shorter one.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvono.nd.xyfirecontrolapp.AppDriver;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.TestServer;
import com.evvono.nd.xyfirecontrolapp.alarmRecord.AlarmRecordListActivity;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.FireSafetyListActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectEquipListActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectListActivity;
import com.evvono.nd.xyfirecontrolapp.bizPrj.ProjectDiagnosisActivity;
import com.evvono.nd.xyfirecontrolapp.bizPrj.ProjectInfoActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformProjectListActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.RealAlarmActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.SystemListActivity;
import com.evvono.nd.xyfirecontrolapp.bizTrain.TrainDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizTrain.TrainListActivity;
import com.evvono.nd.xyfirecontrolapp.bizVideo.VideoListActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderListActivity;
import com.evvono.nd.xyfirecontrolapp.qrcode.QrCodeRegisterActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ndserver.Store;

/** The owner's and the company's home tabs, from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HomeJobsTest {

    /** Lets the screens finish loading and their pending layout while this test's image loader still runs. */
    @org.junit.After
    public void finishLayout() throws InterruptedException {
        TestServer.settle();
        // Advances the paused main looper's clock by one second, so messages posted with a delay
        // also run before the next test.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Owner home for project p-1: the header counts, ten menu entries, the high event points
     * ranked by count, and the alarm banner that opens the real alarm screen.
     */
    @Test
    public void theOwnerHomeShowsTheProjectsAlarmsMenuBannerAndHighEventPoints() throws Exception {
        Store store = TestServer.start().store();
        // events of last month and other events than alarms and faults are not counted
        store.list("alarms").add(alarm("pt-10", 3, System.currentTimeMillis() - 40L * 86400000));
        store.list("alarms").add(alarm("pt-10", 5, System.currentTimeMillis()));
        MainOwnerActivity home = AppDriver.login("owner", MainOwnerActivity.class);
        // Waits until a point label appears anywhere in the home pager, which shows that the
        // home's loads have finished; waitFor returns the same view for the reads below.
        View page = waitFor(home.findViewById(R.id.owner_home_vPage), "1号主机-1层-光电感烟");
        assertEquals("滨江大厦", text(page, R.id.owner_main_title_txt));
        // Total, alarms, faults and others, in that order: 8 in all is 4 + 2 + 2.
        assertEquals(asList("8", "4", "2", "2"), asList(text(page, R.id.mainOwner_alarmTotal_txt), text(page, R.id.mainOwner_alarmNum_txt),
                text(page, R.id.mainOwner_faultNum_txt), text(page, R.id.mainOwner_otherNum_txt)));
        assertEquals(10, ((RecyclerView) page.findViewById(R.id.mainOwner_menu_recycler)).getAdapter().getItemCount());

        RecyclerView points = page.findViewById(R.id.mainOwner_bottom_recycler);
        // Rows come out in descending event count, 2, 2, 1, 1, 1, 1, and this order is asserted
        // exactly.
        assertEquals(asList("公共数据-不利点压力", "配电房-2号配电箱_动力回路-漏电电流", "1号主机-1层-光电感烟", "1层-无线感烟_102-烟雾浓度",
                "1号主机-2层-光电感烟", "2层-无线感烟_201-故障告警"), texts(points, R.id.highPoint_labelName_txt));
        assertEquals(asList("2", "2", "1", "1", "1", "1"), texts(points, R.id.highPoint_eventNum_txt));
        // Only the second row's system name is checked.
        assertEquals("用电监测系统", texts(points, R.id.highPoint_sysName_txt).get(1));

        // Tapping a banner item starts RealAlarmActivity for the current project with a serialized
        // eventTypes extra whose toString is "[6]".
        AppDriver.tapText(page.findViewById(R.id.real_alarm_banner), "1号主机-2层-输入模块");
        Intent alarms = started(RealAlarmActivity.class);
        assertEquals("p-1", alarms.getStringExtra("projectId"));
        assertEquals("[6]", alarms.getSerializableExtra("eventTypes").toString());
    }

    /**
     * The title picker switches the owner home to other projects; the score tile opens a diagnosis
     * only for the hospital project p-4.
     */
    @Test
    public void choosingAnotherProjectReloadsTheHomeAndOnlyTheHospitalOpensItsDiagnosis() throws Exception {
        MainOwnerActivity home = AppDriver.login("owner", MainOwnerActivity.class);
        View page = waitFor(home.findViewById(R.id.owner_home_vPage), "1号主机-1层-光电感烟");
        AppDriver.tap(page.findViewById(R.id.main_ownerPrjScore_layout));
        // For p-1 the score tap starts no screen at all, so the application's start queue stays
        // empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        choose(home, "滨江花园二期");
        // The project picked here has no events this month, so the placeholder text appears, the
        // total drops to "0" and the alarm banner is removed from layout with GONE.
        waitFor(page, "本月无报警/故障事件");
        TestServer.idleUntil(() -> "0".equals(text(page, R.id.mainOwner_alarmTotal_txt))
                && page.findViewById(R.id.real_alarm_banner).getVisibility() == View.GONE);

        choose(home, "册亨县人民医院");
        // Waits for the hospital's score to show "0" so the tap below acts on the reloaded
        // project.
        TestServer.idleUntil(() -> "0".equals(text(page, R.id.main_ownerPrjScore_txt)));
        AppDriver.tap(page.findViewById(R.id.main_ownerPrjScore_layout));
        ProjectDiagnosisActivity diagnosis = AppDriver.next(ProjectDiagnosisActivity.class);
        assertEquals("p-4", diagnosis.getIntent().getStringExtra("projectId"));
        assertEquals("册亨县人民医院", text(diagnosis.getWindow().getDecorView(), R.id.app_title_txt));
    }

    /**
     * Each of the ten menu entries starts its screen with the current projectId; a successful
     * result from the last started screen makes the home load its menu again.
     */
    @Test
    public void theMenuOpensEachFunctionOfTheCurrentProjectAndARegistrationRefreshesIt() throws Exception {
        MainOwnerActivity home = AppDriver.login("owner", MainOwnerActivity.class);
        RecyclerView menu = home.findViewById(R.id.mainOwner_menu_recycler);
        TestServer.idleUntil(() -> menu.getAdapter().getItemCount() == 10);
        Object[][] entries = {{"设备状态", SystemListActivity.class}, {"报警记录", AlarmRecordListActivity.class},
                {"维保巡检", InspectListActivity.class}, {"巡检记录", InspectListActivity.class}, {"维修工单", WorkOrderListActivity.class},
                {"培训演练", TrainListActivity.class}, {"隐患整改", ReformProjectListActivity.class}, {"视频监控", VideoListActivity.class},
                {"防火检查", FireSafetyListActivity.class}, {"巡检注册", QrCodeRegisterActivity.class}};
        // Kept outside the loop so that after it ends it holds the Intent of the last entry, the
        // registration screen, which the result below answers.
        Intent intent = null;
        for (Object[] entry : entries) {
            AppDriver.tapText(menu, (String) entry[0]);
            intent = started((Class<?>) entry[1]);
            assertEquals("p-1", intent.getStringExtra("projectId"));
            // Both inspection entries open InspectListActivity and are told apart only by
            // isMaintenance.
            if (entry[0].equals("维保巡检") || entry[0].equals("巡检记录")) {
                // With a default of false, the first entry passes only if isMaintenance is present
                // and true; the second passes when it is false or absent.
                assertEquals(entry[0].equals("维保巡检"), intent.getBooleanExtra("isMaintenance", false));
            }
        }
        // after a registration the home reloads the project's menu
        synchronized (TestServer.start().store()) {
            // Removing one menu from the store changes what the next menu load returns: 10 entries
            // become 9.
            TestServer.start().store().list("menus").remove(0);
        }
        // Delivers RESULT_OK for the registration Intent to the home as if that screen had
        // finished, which triggers the reload.
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, new Intent());
        TestServer.idleUntil(() -> menu.getAdapter().getItemCount() == 9);
    }

    /**
     * The owner's bottom work list switches between inspection tasks, reforms and trainings; a row
     * opens its item, and the "查看更多" row opens the full list.
     */
    @Test
    public void theOwnerWorkListsOpenTheirItemsAndTheirFullLists() throws Exception {
        // Deep copy, so the edits below change only the new task it-9 and leave it-5 in the store
        // as it was.
        JsonObject task = TestServer.start().store().byId("inspectionTasks", "it-5").deepCopy();
        task.addProperty("id", "it-9");
        task.addProperty("name", "设备巡查");
        task.addProperty("state", 10);
        task.addProperty("inspectionMode", 20);
        // An overdue time far ahead keeps the copied task from being overdue when the list loads.
        task.addProperty("overdueDateTime", "2099-01-01 00:00:00");
        // Added before login, while the app is not yet running, so no lock on the store is taken.
        TestServer.start().store().list("inspectionTasks").add(task);
        MainOwnerActivity home = AppDriver.login("owner", MainOwnerActivity.class);
        View tabs = home.findViewById(R.id.mainOwner_work_title_recycler);
        RecyclerView list = home.findViewById(R.id.mainOwner_bottom_recycler);
        // The high event list shows first; its label confirms the bottom list is loaded before the
        // tabs are used.
        waitFor(list, "1号主机-1层-光电感烟");

        AppDriver.tapText(tabs, "巡检任务");
        AppDriver.tapText(list, "设备巡查");
        Intent intent = started(InspectEquipListActivity.class);
        assertEquals("it-9", intent.getStringExtra("inspectTaskId"));
        // The default of true makes this pass only when isMaintenance is present and false.
        assertTrue(!intent.getBooleanExtra("isMaintenance", true));
        AppDriver.tapText(list, "查看更多");
        assertTrue(!started(InspectListActivity.class).getBooleanExtra("isMaintenance", true));

        AppDriver.tapText(tabs, "隐患整改");
        AppDriver.tapText(list, "大堂隐患整改");
        assertEquals("rf-10", started(ReformDetailsActivity.class).getStringExtra("reformId"));
        AppDriver.tapText(list, "查看更多");
        started(ReformProjectListActivity.class);

        AppDriver.tapText(tabs, "培训演练");
        // Training rows load after the tab switch, so the test waits for one before tapping
        // another.
        waitFor(list, "消防器材使用培训");
        AppDriver.tapText(list, "电梯困人应急演练");
        assertEquals("tr-s4", started(TrainDetailsActivity.class).getStringExtra("trainId"));
        AppDriver.tapText(list, "查看更多");
        started(TrainListActivity.class);
    }

    /**
     * When the high event list fails, its error text takes the list's place while the banner stays
     * visible, and tapping that text loads the list again.
     */
    @Test
    public void aHighEventListThatFailsShowsItsErrorAndItsRetryLoadsIt() throws Exception {
        MainOwnerActivity home = AppDriver.login("owner", MainOwnerActivity.class);
        RecyclerView list = home.findViewById(R.id.mainOwner_bottom_recycler);
        waitFor(list, "1号主机-1层-光电感烟");
        // The owner's project ids as held in the store; changes to this array change what the
        // server allows the owner.
        JsonArray projects = TestServer.start().store().byId("users", "u-owner").getAsJsonArray("projectIds");
        JsonElement p1;
        synchronized (TestServer.start().store()) {
            // Taking p-1 out of the owner's projects makes the next load for it fail with the
            // "无权查看该项目" message.
            p1 = projects.remove(0);
        }
        AppDriver.tapText(home.findViewById(R.id.mainOwner_work_title_recycler), "本月事件高发点前10");
        View bottom = home.findViewById(R.id.mainOwner_bottom_pro_layout);
        waitFor(bottom, "无权查看该项目");
        // The failure affects only the bottom list; the banner above it keeps VISIBLE.
        assertEquals(View.VISIBLE, home.findViewById(R.id.real_alarm_banner).getVisibility());
        synchronized (TestServer.start().store()) {
            // Restores p-1 at the end of the array, so the retry below succeeds.
            projects.add(p1);
        }
        AppDriver.tapText(bottom, "无权查看该项目");
        waitFor(list, "1号主机-1层-光电感烟");
    }

    /**
     * Company home header counts, the work order pie chart and the inspection progress
     * percentages, then a pull to refresh that reloads them.
     */
    @Test
    public void theCompanyHomeCountsItsProjectsPendingWorkAndInspectionProgress() throws Exception {
        MainCompanyActivity home = AppDriver.login("company", MainCompanyActivity.class);
        View page = home.findViewById(R.id.company_home_vPage);
        // Waiting for the order total of 13 is the signal that the counts have loaded before the
        // other values are read.
        TestServer.idleUntil(() -> "13".equals(text(page, R.id.main_orderNum_txt)));
        assertEquals(asList("3", "2", "9", "3"), asList(text(page, R.id.main_companyProNum_txt), text(page, R.id.main_companyProJoin_txt),
                text(page, R.id.main_companyProHD_txt), text(page, R.id.main_companyNonet_txt)));
        assertEquals(asList("9", "4", "3"), asList(text(page, R.id.main_reformNum_txt), text(page, R.id.main_inspectNum_txt),
                text(page, R.id.main_trainNum_txt)));
        // Each slice is its share of the 13 orders, rounded: 3/13 is 23.1% giving 23%, 6/13 gives
        // 46%, 2/13 gives 15%, 1/13 gives 8%; 3 + 6 + 2 + 1 + 1 is 13.
        assertEquals(asList("待派发 3 23%", "待确认 6 46%", "待进场 2 15%", "进行中 1 8%", "挂起中 1 8%"), slices(page));
        assertEquals(asList("38%", "50%", "0%", "0%"), asList(text(page, R.id.mainCompany_inspectMonthPct_txt),
                text(page, R.id.mainCompany_inspectQuarterPct_txt), text(page, R.id.mainCompany_inspectHalfYearPct_txt),
                text(page, R.id.mainCompany_inspectYearPct_txt)));

        // a pull reloads the counts: an order sent back by its executor waits for dispatch again
        synchronized (TestServer.start().store()) {
            // Sets status 10, the status of the "待派发" slice, on an order that counted elsewhere
            // before.
            TestServer.start().store().byId("workOrders", "wo-s2").addProperty("status", 10);
        }
        // The synthetic pull makes the refresh layout reload the counts.
        pull(page.findViewById(R.id.company_smartRefreshLayout));
        // 4/13 is 30.8%, giving 31%, so the total stays 13 and the order has only moved between
        // slices.
        TestServer.idleUntil(() -> slices(page).get(0).equals("待派发 4 31%"));
        AppDriver.tap(page.findViewById(R.id.main_realAlarm_layout));
        // The company's real alarm screen starts with no extras at all: no project and no event
        // types.
        assertNull(started(RealAlarmActivity.class).getExtras());
    }

    /**
     * Company home lists for the inspector: the alarm top list opens project info, inspection
     * tasks open with maintenance set, and a work order confirmed in its details shows the new
     * state back in the list.
     */
    @Test
    public void theCompanyListsOpenAlarmProjectsOrdersAndTasks() throws Exception {
        // The inspector account lands on the company home.
        MainCompanyActivity home = AppDriver.login("inspector", MainCompanyActivity.class);
        View tabs = home.findViewById(R.id.mainCompany_work_title_recycler);
        RecyclerView list = home.findViewById(R.id.mainCompany_bottom_recycler);
        waitFor(list, "滨江大厦");
        assertEquals(asList("8"), texts(list, R.id.alarmTop_num_txt));
        AppDriver.tapText(list, "滨江大厦");
        Intent info = started(ProjectInfoActivity.class);
        assertEquals(asList("p-1", "滨江大厦"), asList(info.getStringExtra("projectId"), info.getStringExtra("projectName")));

        AppDriver.tapText(tabs, "定检任务");
        AppDriver.tapText(list, "消防设备周检");
        // getBooleanExtra defaults to false here, so the extra must be present and true.
        assertTrue(started(InspectEquipListActivity.class).getBooleanExtra("isMaintenance", false));
        AppDriver.tapText(list, "查看更多");
        assertTrue(started(InspectListActivity.class).getBooleanExtra("isMaintenance", false));

        AppDriver.tapText(tabs, "维修工单");
        AppDriver.tapText(list, "查看更多");
        started(WorkOrderListActivity.class);
        AppDriver.tapText(list, "GD202611050002");
        WorkOrderDetailsActivity details = AppDriver.next(WorkOrderDetailsActivity.class);
        // Waits until the details screen has loaded and its state button offers "确认" before
        // clicking it.
        TestServer.idleUntil(() -> "确认".equals(text(details.getWindow().getDecorView(), R.id.workOrderDetails_changeState_btn)));
        AppDriver.click(details, R.id.workOrderDetails_changeState_btn);
        TestServer.idleUntil(() -> "已确认".equals(text(details.getWindow().getDecorView(), R.id.workDetals_state_txt)));
        details.finish();
        // Returns to the home after the details screen finishes, where the list shows the order's
        // changed state.
        AppDriver.back(details, home);
        // Finds the order's row by its number instead of assuming a position, then reads the state
        // text at the same index.
        int row = texts(list, R.id.workOrder_No_txt).indexOf("GD202611050002");
        assertEquals("已确认", texts(list, R.id.workOrder_state_txt).get(row));
    }

    /**
     * Push messages passed to the splash screen open the screen they refer to, after the home; a
     * notification click while the app runs does the same through the push library's click
     * handler.
     */
    @Test
    public void aPushNotificationOpensWhatItRefersTo() throws Exception {
        // the first start, whose accepted privacy terms start the push service
        TestServer.start();
        // Builds the splash screen in full; its privacy dialog is confirmed with its OK button.
        org.robolectric.Robolectric.buildActivity(com.evvono.nd.xyfirecontrolapp.bizLogin.SplashActivity.class).setup();
        AppDriver.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_OK_btn));
        started(com.evvono.nd.xyfirecontrolapp.bizLogin.LoginActivity.class);
        AppDriver.login("owner", MainOwnerActivity.class);
        // Each row is the push type, business id, expected screen class, extra key and expected
        // extra value.
        Object[][] pushes = {{10, "wo-s1", WorkOrderDetailsActivity.class, "workOrderId", "wo-s1"},
                {30, "rf-10", ReformDetailsActivity.class, "reformId", "rf-10"},
                {40, "it-1", com.evvono.nd.xyfirecontrolapp.bizInspection.InspectTypeListActivity.class, "isMaintenance", true},
                {50, "it-5", com.evvono.nd.xyfirecontrolapp.bizInspection.InspectTypeListActivity.class, "isMaintenance", false},
                {90, "p-1;pt-2", SystemListActivity.class, "projectId", "p-1"}};
        for (Object[] push : pushes) {
            // Gson builds the PushMsgBean from JSON with pushDataType as a number and businessId
            // as a string.
            com.evvono.nd.xyfirecontrolapp.bizHome.resultBean.PushMsgBean bean = new com.google.gson.Gson().fromJson(
                    "{\"pushDataType\":" + push[0] + ",\"businessId\":\"" + push[1] + "\"}", com.evvono.nd.xyfirecontrolapp.bizHome.resultBean.PushMsgBean.class);
            org.robolectric.Robolectric.buildActivity(com.evvono.nd.xyfirecontrolapp.bizLogin.SplashActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), com.evvono.nd.xyfirecontrolapp.bizLogin.SplashActivity.class).putExtra("pushMsg", bean)).setup();
            // Every push first brings up the owner home; only after that is the target screen
            // started.
            AppDriver.next(MainOwnerActivity.class);
            // The extra is read through getExtras().get so the value can be a String or a Boolean,
            // matching the table's last column.
            assertEquals(push[4], started((Class<?>) push[2]).getExtras().get((String) push[3]));
        }

        // a notification tapped while the app runs
        com.umeng.message.entity.UMessage message = new com.umeng.message.entity.UMessage();
        // Notification extras are string pairs, so the push type goes in as "30", not as a number.
        message.extra.put("pushDataType", "30");
        message.extra.put("businessId", "rf-2");
        // Reads PushAgent's private notificationClickHandler field through reflection, since that
        // handler is what a notification click runs.
        java.lang.reflect.Field field = com.umeng.message.PushAgent.class.getDeclaredField("notificationClickHandler");
        field.setAccessible(true);
        // One-element array so the polling lambda can store the handler it finds.
        Object[] handler = new Object[1];
        // Polls until the app has set a handler on the PushAgent instance; a reflection failure
        // ends the test as an AssertionError.
        TestServer.idleUntil(() -> {
            try {
                return (handler[0] = field.get(com.umeng.message.PushAgent.getInstance(RuntimeEnvironment.getApplication()))) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        ((com.umeng.message.UmengNotificationClickHandler) handler[0]).dealWithCustomAction(RuntimeEnvironment.getApplication(), message);
        assertEquals("rf-2", started(ReformDetailsActivity.class).getStringExtra("reformId"));
    }

    /**
     * Each of the four tabs of the company home shows the number of unread push messages for
     * u-company, and the badges disappear once all messages are read.
     */
    @Test
    public void everyTabShowsTheUnreadCountOfThePushMessagesUntilAllAreRead() throws Exception {
        int unread = 0;
        for (JsonElement m : TestServer.start().store().list("pushMessages")) {
            // Counts only messages whose recipientId is "u-company" and whose isRead is false.
            unread += Store.str(m.getAsJsonObject(), "recipientId").equals("u-company") && !m.getAsJsonObject().get("isRead").getAsBoolean() ? 1 : 0;
        }
        // Logs in through the login screen by hand and builds the home from the started Intent,
        // keeping its controller so pause and resume can be driven.
        AppDriver.startApp();
        Activity login = AppDriver.next(com.evvono.nd.xyfirecontrolapp.bizLogin.LoginActivity.class);
        AppDriver.type(login, R.id.login_account_edit, "company");
        AppDriver.type(login, R.id.login_password_edit, "123456");
        AppDriver.click(login, R.id.login_btn);
        org.robolectric.android.controller.ActivityController<MainCompanyActivity> screen =
                org.robolectric.Robolectric.buildActivity(MainCompanyActivity.class, started(MainCompanyActivity.class)).setup();
        MainCompanyActivity home = screen.get();
        String count = unread + "";
        // the tab pages exist from the first frame on; counts that arrived earlier reach them when the home shows again
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        screen.pause().resume();
        // All four badges must show the same count, as a string.
        TestServer.idleUntil(() -> badges(home).equals(asList(count, count, count, count)));
        synchronized (TestServer.start().store()) {
            for (JsonElement m : TestServer.start().store().list("pushMessages")) {
                // Marks every stored message as read, under the store's lock, while the app runs.
                m.getAsJsonObject().addProperty("isRead", true);
            }
        }
        screen.pause().resume();
        // An empty list means no badge is VISIBLE, since collect skips hidden views.
        TestServer.idleUntil(() -> badges(home).isEmpty());
    }

    /**
     * For each role, bottom bar buttons move the home pager, and each title of the work and
     * statistics strips shows its own page class.
     */
    @Test
    public void theBottomBarAndTheWorkTabTitlesSwitchBetweenEachRolesLists() throws Exception {
        MainOwnerActivity owner = AppDriver.login("owner", MainOwnerActivity.class);
        // Child 1 of the owner's bottom bar selects page 1 of the home pager.
        AppDriver.tap(((ViewGroup) owner.findViewById(R.id.mainOwner_bottomBar_layout)).getChildAt(1));
        assertEquals(1, ((ViewPager) owner.findViewById(R.id.owner_home_vPage)).getCurrentItem());
        assertEquals(asList("巡检任务:InspectFragment", "防火检查:FireSafetyFragment", "隐患整改:ReformFragment", "培训演练:TrainFragment"),
                titlesAndPages(owner, R.id.work_title_recycler, R.id.work_viewPager));
        assertEquals(asList("工作统计:OwnerWorkStatisticsFragment", "维保统计:OwnerStatisticsInspectFragment", "告警统计:StatisticsAlarmFragment"),
                titlesAndPages(owner, R.id.statistics_title_recycler, R.id.statistics_viewPager));

        // Empties the saved token before logging in as a second role within the same test.
        new com.evvono.nd.xyfirecontrolapp.base.PreferencesService().save(com.evvono.nd.xyfirecontrolapp.base.PreferencesService.TOKEN, "");
        MainCompanyActivity company = AppDriver.login("company", MainCompanyActivity.class);
        // For the company, child 2 of the bottom bar selects page 2 of the home pager.
        AppDriver.tap(((ViewGroup) company.findViewById(R.id.mainCompany_bottomBar_layout)).getChildAt(2));
        assertEquals(2, ((ViewPager) company.findViewById(R.id.company_home_vPage)).getCurrentItem());
        assertEquals(asList("维保定检:InspectFragment", "维修工单:WorkOrderFragment", "隐患整改:ReformFragment", "培训演练:TrainFragment"),
                titlesAndPages(company, R.id.work_title_recycler, R.id.work_viewPager));
        assertEquals(asList("项目数据:CompanyProjectStatisticsFragment", "告警统计:StatisticsAlarmFragment", "工作统计:CompanyWorkStatisticsFragment"),
                titlesAndPages(company, R.id.statistics_title_recycler, R.id.statistics_viewPager));
    }


    /**
     * The company's maintenance inspection list filters by type, state, own tasks, project and
     * month and opens a task with isMaintenance true; the owner's list opens one with false.
     */
    @Test
    public void theInspectionListOfEachRoleFiltersItsTasksAndOpensOne() throws Exception {
        View page = workPage(AppDriver.login("company", MainCompanyActivity.class), "维保定检");
        RecyclerView list = page.findViewById(R.id.inspect_recycler);
        // Unfiltered, the list holds five task titles.
        TestServer.idleUntil(() -> texts(list, R.id.inspect_title_txt).size() == 5);
        pick(page, R.id.inspect_class_txt, "月检", true);
        TestServer.idleUntil(() -> texts(list, R.id.inspect_title_txt).equals(asList("报警系统月检", "12月消防系统月度检测", "排烟系统月检")));
        pick(page, R.id.inspect_state_txt, "进行中", true);
        TestServer.idleUntil(() -> texts(list, R.id.inspect_title_txt).equals(asList("12月消防系统月度检测")));
        // Opens the state filter and resets it, which clears the state choice while the type
        // filter stays.
        AppDriver.tap(page.findViewById(R.id.inspect_state_txt));
        AppDriver.popup().findViewById(R.id.screen_reset_btn).performClick();
        // The isMine box is ticked here and cleared again below, before the project and month
        // filters are applied.
        AppDriver.tap(page.findViewById(R.id.inspect_isMine_checkBox));
        TestServer.idleUntil(() -> texts(list, R.id.inspect_title_txt).equals(asList("排烟系统月检")));
        AppDriver.tap(page.findViewById(R.id.inspect_isMine_checkBox));
        pick(page, R.id.inspect_project_txt, "滨江大厦", false);
        AppDriver.tap(page.findViewById(R.id.inspect_timeSelect_txt));
        // AppDriver.pickDate takes a year and month for the month filter.
        AppDriver.pickDate(2026, 12);
        TestServer.idleUntil(() -> texts(list, R.id.inspect_title_txt).equals(asList("报警系统月检", "12月消防系统月度检测")));
        AppDriver.tapText(list, "12月消防系统月度检测");
        Intent task = started(com.evvono.nd.xyfirecontrolapp.bizInspection.InspectTypeListActivity.class);
        assertEquals(asList("it-1", true), asList(task.getStringExtra("inspectTaskId"), task.getBooleanExtra("isMaintenance", false)));

        new com.evvono.nd.xyfirecontrolapp.base.PreferencesService().save(com.evvono.nd.xyfirecontrolapp.base.PreferencesService.TOKEN, "");
        View owner = workPage(AppDriver.login("owner", MainOwnerActivity.class), "巡检任务");
        AppDriver.tapText(owner.findViewById(R.id.inspect_recycler), "日常防火巡查");
        // With a default of true, this passes only if the owner's task starts with isMaintenance
        // present and false.
        assertTrue(!started(com.evvono.nd.xyfirecontrolapp.bizInspection.InspectTypeListActivity.class).getBooleanExtra("isMaintenance", true));
    }

    /**
     * A shorter screen than the class's h1600dp, used for paging: the first load shows 10 orders
     * and scrolling to the tenth row brings the total to 16.
     */
    @Test
    @Config(qualifiers = "h640dp")
    public void theWorkOrderListPagesAndFiltersByProjectStateMineAndMonth() throws Exception {
        View page = workPage(AppDriver.login("company", MainCompanyActivity.class), "维修工单");
        RecyclerView list = page.findViewById(R.id.work_order_recycler);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling to the last loaded row, index 9, triggers the next page.
        list.scrollToPosition(9);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 16);
        pick(page, R.id.workOrder_stateSelect_txt, "待派发", true);
        TestServer.idleUntil(() -> texts(list, R.id.workOrder_No_txt).equals(asList("GD202612050014", "GD202611020001", "GD202609100013")));
        AppDriver.tap(page.findViewById(R.id.workOrder_stateSelect_txt));
        AppDriver.popup().findViewById(R.id.screen_reset_btn).performClick();
        pick(page, R.id.workOrder_proSelect_txt, "科技园A座", false);
        // A project filter alone, after the state reset, leaves that project's two orders.
        TestServer.idleUntil(() -> texts(list, R.id.workOrder_No_txt).equals(asList("GD202609100013", "GD202609050012")));
        AppDriver.tap(page.findViewById(R.id.workOrder_isMine_checkBox));
        TestServer.idleUntil(() -> texts(list, R.id.workOrder_No_txt).equals(asList("GD202609050012")));
        AppDriver.tap(page.findViewById(R.id.workOrder_isMine_checkBox));
        pick(page, R.id.workOrder_proSelect_txt, "全部项目", false);
        AppDriver.tap(page.findViewById(R.id.workOrder_timeSelect_txt));
        AppDriver.pickDate(2026, 10);
        TestServer.idleUntil(() -> texts(list, R.id.workOrder_No_txt).equals(asList("GD202610280011", "GD202610200010", "GD202610080008")));
        AppDriver.tapText(list, "GD202610200010");
        Intent order = started(WorkOrderDetailsActivity.class);
        // The index extra is the row position in the filtered list: the tapped order is second of
        // three, so 1; -1 is returned if it is missing.
        assertEquals(asList("wo-s10", 1), asList(order.getStringExtra("workOrderId"), order.getIntExtra("index", -1)));
    }

    /**
     * The owner's fire safety list filters by check type, state, project and month and opens a
     * check with its id.
     */
    @Test
    public void theFireSafetyListFiltersByTypeStateProjectAndMonth() throws Exception {
        View page = workPage(AppDriver.login("owner", MainOwnerActivity.class), "防火检查");
        RecyclerView list = page.findViewById(R.id.fireSafety_recycler);
        TestServer.idleUntil(() -> texts(list, R.id.fireSafety_name_txt).size() == 6);
        pick(page, R.id.fireSafety_typeSelect_txt, "每月防火检查", false);
        TestServer.idleUntil(() -> texts(list, R.id.fireSafety_name_txt).equals(asList("12月月度防火检查", "11月月度防火检查")));
        pick(page, R.id.fireSafety_stateSelect_txt, "已完成", true);
        TestServer.idleUntil(() -> texts(list, R.id.fireSafety_name_txt).equals(asList("11月月度防火检查")));
        AppDriver.tap(page.findViewById(R.id.fireSafety_stateSelect_txt));
        AppDriver.popup().findViewById(R.id.screen_reset_btn).performClick();
        pick(page, R.id.fireSafety_proSelect_txt, "滨江花园二期", false);
        AppDriver.tap(page.findViewById(R.id.fireSafety_timeSelect_txt));
        AppDriver.pickDate(2026, 12);
        TestServer.idleUntil(() -> texts(list, R.id.fireSafety_name_txt).equals(asList("12月月度防火检查")));
        AppDriver.tapText(list, "12月月度防火检查");
        // The extra key is read with the spelling "fireSafetId".
        assertEquals("fs-5", started(com.evvono.nd.xyfirecontrolapp.bizFireSafety.FireSafetyDetailsActivity.class).getStringExtra("fireSafetId"));
    }

    /**
     * The owner's reform list filters by state, project and month and opens the reform with its
     * id.
     */
    @Test
    public void theReformListFiltersByStateProjectAndMonth() throws Exception {
        View page = workPage(AppDriver.login("owner", MainOwnerActivity.class), "隐患整改");
        RecyclerView list = page.findViewById(R.id.reform_project_recycler);
        // Unfiltered, ten reform numbers are shown.
        TestServer.idleUntil(() -> texts(list, R.id.reformPrj_No_txt).size() == 10);
        pick(page, R.id.reform_stateSelect_txt, "待确认", true);
        TestServer.idleUntil(() -> texts(list, R.id.reformPrj_No_txt).equals(asList("ZG20261212010", "ZG20261203001")));
        pick(page, R.id.reform_proSelect_txt, "滨江大厦", false);
        TestServer.idleUntil(() -> texts(list, R.id.reformPrj_No_txt).equals(asList("ZG20261212010")));
        AppDriver.tap(page.findViewById(R.id.reform_stateSelect_txt));
        AppDriver.popup().findViewById(R.id.screen_reset_btn).performClick();
        AppDriver.tap(page.findViewById(R.id.reform_timeSelect_txt));
        AppDriver.pickDate(2026, 11);
        // Once the state is reset, the month filter alone leaves one reform.
        TestServer.idleUntil(() -> texts(list, R.id.reformPrj_No_txt).equals(asList("ZG20261118007")));
        AppDriver.tapText(list, "ZG20261118007");
        assertEquals("rf-7", started(ReformDetailsActivity.class).getStringExtra("reformId"));
    }

    /**
     * The company's training list filters by state, project and month and opens a training; a
     * training created from the add menu appears in the filtered list.
     */
    @Test
    public void theTrainingListFiltersOpensATrainingAndShowsANewOne() throws Exception {
        MainCompanyActivity home = AppDriver.login("company", MainCompanyActivity.class);
        View page = workPage(home, "培训演练");
        RecyclerView list = page.findViewById(R.id.train_recycler);
        TestServer.idleUntil(() -> texts(list, R.id.train_title_txt).equals(asList("消防器材使用培训", "微型消防站培训演练", "电梯困人应急演练", "夜间疏散演练")));
        // This state filter is single choice, so no OK button is pressed, and "全部状态" clears it.
        pick(page, R.id.train_stateSelect_txt, "已完成", false);
        TestServer.idleUntil(() -> texts(list, R.id.train_title_txt).equals(asList("夜间疏散演练")));
        pick(page, R.id.train_stateSelect_txt, "全部状态", false);
        pick(page, R.id.train_proSelect_txt, "滨江大厦", false);
        AppDriver.tap(page.findViewById(R.id.train_timeSelect_txt));
        AppDriver.pickDate(2026, 11);
        TestServer.idleUntil(() -> texts(list, R.id.train_title_txt).equals(asList("电梯困人应急演练")));
        AppDriver.tapText(list, "电梯困人应急演练");
        assertEquals("tr-s4", started(TrainDetailsActivity.class).getStringExtra("trainId"));

        // a training created from the add menu shows in the list at once
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.evvono.nd.xyfirecontrolapp.bizHome.fragment.WorkFragment) {
                AppDriver.tap(f.getView().findViewById(R.id.app_title_companyAdd_img));
            }
        }
        AppDriver.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_train_drill_layout));
        com.evvono.nd.xyfirecontrolapp.bizTrain.CreateTrainActivity create = AppDriver.next(com.evvono.nd.xyfirecontrolapp.bizTrain.CreateTrainActivity.class);
        // The create form fills in the project on its own; the test waits for it before typing.
        TestServer.idleUntil(() -> "滨江大厦".equals(text(create.getWindow().getDecorView(), R.id.createTrain_project_txt)));
        AppDriver.type(create, R.id.createTrain_theme_edit, "高层火灾疏散演练");
        AppDriver.click(create, R.id.createTrain_type_txt);
        AppDriver.choose("演练");
        AppDriver.click(create, R.id.createTrain_time_txt);
        AppDriver.pickDate(2026, 11, 29);
        AppDriver.type(create, R.id.createTrain_info_edit, "模拟18层起火，全员疏散至广场");
        AppDriver.click(create, R.id.train_commit_btn);
        // The list keeps its project and month filters, so the new training in that month shows
        // above the one that was already there.
        TestServer.idleUntil(() -> texts(list, R.id.train_title_txt).equals(asList("高层火灾疏散演练", "电梯困人应急演练")));
    }

    /**
     * A picture in a reform's details opens the full-screen media viewer in photo mode; a video
     * picked for a new hazard report opens it in video mode.
     */
    @Test
    public void aPictureOrAVideoOpensFullScreen() throws Exception {
        MainCompanyActivity home = AppDriver.login("company", MainCompanyActivity.class);
        AppDriver.tapText(workPage(home, "隐患整改").findViewById(R.id.reform_project_recycler), "ZG20261209009");
        View details = AppDriver.next(ReformDetailsActivity.class).getWindow().getDecorView();
        View[] image = new View[1];
        // Polls the details view tree until the first image tile appears and keeps it in the
        // one-element array.
        TestServer.idleUntil(() -> (image[0] = AppDriver.first(details, v -> v.getId() == R.id.show_img_layout)) != null);
        AppDriver.tap(image[0]);
        MultiMediaActivity picture = AppDriver.next(MultiMediaActivity.class);
        assertEquals(asList(View.VISIBLE, View.GONE), asList(picture.findViewById(R.id.multi_media_photoView).getVisibility(),
                picture.findViewById(R.id.multi_media_videoView).getVisibility()));

        // a video picked for a new hazard report plays from its file
        AppDriver.click(home, R.id.main_companyAdd_img);
        AppDriver.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_hidden_danger_layout));
        Activity create = AppDriver.next(com.evvono.nd.xyfirecontrolapp.bizReform.CreateReformActivity.class);
        RecyclerView grid = create.findViewById(R.id.createReform_upImage_recycler);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // Tapping the add tile in row 0 of the upload grid starts a picker for a result.
        AppDriver.tap(AppDriver.row(grid, 0).findViewById(R.id.list_addview_item));
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        // Also takes that start off the application-wide queue, so a later wait for a started
        // screen does not find it there.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        java.io.File clip = new java.io.File(create.getCacheDir(), "clip.mp4");
        // A 16-byte file with an .mp4 name is enough for the picked file's path.
        java.nio.file.Files.write(clip.toPath(), new byte[16]);
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(clip)));
        // Two items: the picked file and the add tile.
        TestServer.idleUntil(() -> grid.getAdapter().getItemCount() == 2);
        AppDriver.tap(AppDriver.row(grid, 0).findViewById(R.id.uploadFile_layout));
        MultiMediaActivity video = AppDriver.next(MultiMediaActivity.class);
        // The viewer gets the file's path, and its extension decides video mode here.
        assertTrue(video.getIntent().getStringExtra("filePath").endsWith(".mp4"));
        assertEquals(asList(View.GONE, View.VISIBLE), asList(video.findViewById(R.id.multi_media_photoView).getVisibility(),
                video.findViewById(R.id.multi_media_videoView).getVisibility()));
    }

    // ---- helpers

    private static JsonObject alarm(String point, int eventType, long at) {
        JsonObject a = new JsonObject();
        // System.nanoTime gives each record its own id even when two are built in a row.
        a.addProperty("id", "al-t" + System.nanoTime());
        a.addProperty("projectId", "p-1");
        a.addProperty("pointId", point);
        a.addProperty("eventType", eventType);
        a.addProperty("alarmType", 0);
        a.addProperty("at", at);
        return a;
    }

    /** Each title of a title strip with the class of the page it shows when tapped. */
    static List<String> titlesAndPages(FragmentActivity home, int titlesId, int pagerId) throws InterruptedException {
        RecyclerView titles = home.findViewById(titlesId);
        ViewPager pager = home.findViewById(pagerId);
        List<String> shown = new ArrayList<>();
        for (String title : texts(titles, R.id.report_title_txt)) {
            AppDriver.tapText(titles, title);
            Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            shown.add(title + ":" + f.getClass().getSimpleName());
        }
        return shown;
    }

    /** The home's work tab, and on it the list with this title. */
    static View workPage(FragmentActivity home, String title) throws InterruptedException {
        // The bottom bar has a different id per role; child 1 is the work tab in both.
        ViewGroup bar = home.findViewById(home instanceof MainOwnerActivity ? R.id.mainOwner_bottomBar_layout : R.id.mainCompany_bottomBar_layout);
        AppDriver.tap(bar.getChildAt(1));
        AppDriver.tapText(home.findViewById(R.id.work_title_recycler), title);
        ViewPager pager = home.findViewById(R.id.work_viewPager);
        // The page is the view of the fragment the adapter returns for the pager's current
        // position after the title tap.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Picks a choice of a filter of a list page; a multiple choice is confirmed. */
    static void pick(View page, int filter, String choice, boolean multiple) throws InterruptedException {
        // Lets pending server work finish first, so the filter opens over a loaded list.
        TestServer.settle();
        AppDriver.tap(page.findViewById(filter));
        AppDriver.choose(choice);
        if (multiple) {
            // Only multiple-choice popups have an OK button; a single choice applies when it is
            // chosen.
            AppDriver.popup().findViewById(R.id.screen_OK_btn).performClick();
        }
    }

    /** The unread badges of the four tabs that show one. */
    private static List<String> badges(Activity home) {
        // Searches the whole window, since the badges sit on different tab pages.
        List<String> shown = new ArrayList<>();
        collect(home.getWindow().getDecorView(), R.id.app_title_companyMsg_txt, shown);
        return shown;
    }

    /**
     * Depth-first walk over the view tree that adds the text of every VISIBLE view with this id; a
     * view with the id must be a TextView or the cast fails.
     */
    private static void collect(View v, int id, List<String> texts) {
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), id, texts);
        }
    }

    /** The legend entries of the company's work order chart, spaces squeezed. */
    private static List<String> slices(View page) {
        // Reads the first data set of the order pie chart; data is null before the chart has been
        // filled, which gives an empty list.
        com.github.mikephil.charting.data.PieData data = ((com.github.mikephil.charting.charts.PieChart)
                page.findViewById(R.id.mainCompany_order_pieChart)).getData();
        List<String> labels = new ArrayList<>();
        for (int i = 0; data != null && i < data.getDataSets().get(0).getEntryCount(); i++) {
            // Trims each label and collapses whitespace runs into single spaces, so labels compare
            // as "待派发 3 23%".
            labels.add(data.getDataSets().get(0).getEntryForIndex(i).getLabel().trim().replaceAll("\\s+", " "));
        }
        return labels;
    }

    /** Picks a project from the owner home's title. */
    private static void choose(MainOwnerActivity home, String project) throws InterruptedException {
        // The project list opens from the title text; choosing an entry reloads the home for that
        // project.
        AppDriver.click(home, R.id.owner_main_title_txt);
        AppDriver.choose(project);
    }

    /** A pull down on a refresh layout. */
    static void pull(View layout) {
        // Down at y 10 and up at y 900, 100 ms later, with no move events between them.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 900, 0));
    }

    /** Waits for the next screen the app starts, checks its class and returns its Intent (the screen is not opened). */
    static Intent started(Class<?> type) throws InterruptedException {
        // One-element array so the polling lambda can keep the Intent it takes.
        Intent[] next = new Intent[1];
        // Each call takes one Intent off the application's start queue, so consecutive calls see
        // consecutive starts.
        TestServer.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Compares the component's class name; the Intent is only recorded, so the screen is never
        // created.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static String text(View root, int id) {
        // Fails with a ClassCastException if the view is not a TextView and with a
        // NullPointerException if no view has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of this view in each row of a list (rows without it left out). */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Goes over every adapter position through AppDriver.row, not just the child views
        // currently attached.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView t = AppDriver.row(list, i).findViewById(id);
            if (t != null) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }

    /** Waits until the view, laid out in full, shows this text. */
    static View waitFor(View root, String text) throws InterruptedException {
        // Polls through TestServer.idleUntil until some TextView under root shows the text
        // exactly.
        TestServer.idleUntil(() -> find(root, text) != null);
        return root;
    }

    private static View find(View root, String text) {
        // The first TextView whose whole text equals the given one, or null if none does.
        return AppDriver.first(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

}
