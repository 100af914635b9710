/*
 * Exercises the company and inspector work-order screens end to end against the shared test
 * server. Each test logs in and reaches an order, either through the list or through the open
 * helper. It then acts on the order through the real activities and dialogs, and checks both the
 * screen and the server's stored JSON. Asynchronous loads are awaited with TestServer.idleUntil
 * polls rather than fixed sleeps. Some tests edit the store directly, under its lock, to grant
 * roles or to change an order behind the app's back. The tests rely on the store already holding
 * every order code and id they name.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder;

import static com.evvono.nd.xyfirecontrolapp.AppDriver.click;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.AppDriver;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.TestServer;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainCompanyActivity;
import com.evvono.nd.xyfirecontrolapp.bizReport.ReportPDFReaderActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.resultBean.WorkOrderListItemBean;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkOrderJobsTest {


    /** The codes of the rows a list shows. */
    static List<String> codes(Activity activity, int listId) {
        // Rows without a workOrder_No_txt view are skipped rather than failing, so the result can
        // be shorter than the adapter's item count.
        RecyclerView list = activity.findViewById(listId);
        List<String> codes = new ArrayList<>();
        // The loop counts from the adapter, not from the laid-out children. Reaching each row is
        // left to AppDriver.row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView code = AppDriver.row(list, i).findViewById(R.id.workOrder_No_txt);
            if (code != null) {
                codes.add(code.getText().toString());
            }
        }
        return codes;
    }


    /**
     * Nothing is checked before the cast. A missing id fails with a NullPointerException on
     * getText, and a view that is not a TextView fails with a ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts: INVISIBLE and GONE both give false. A missing id throws a
     * NullPointerException.
     */
    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the server's own record under the internal id, such as wo-s2, not the GD code.
     * Assertions therefore see what the app actually sent.
     */
    static JsonObject stored(String id) {
        return TestServer.start().store().byId("workOrders", id);
    }

    /** From the start: the account's home card "维修工单", its list, and the details of the order with this code. */
    static WorkOrderDetailsActivity open(String account, String code) throws InterruptedException {
        // The first load is awaited before filtering, so the later wait can only pass once the
        // month-filtered result holds the code.
        MainCompanyActivity home = AppDriver.login(account, MainCompanyActivity.class);
        click(home, R.id.main_orderNum_card);
        WorkOrderListActivity list = AppDriver.next(WorkOrderListActivity.class);
        TestServer.idleUntil(() -> !codes(list, R.id.work_order_recycler).isEmpty());
        click(list, R.id.workOrder_timeSelect_txt);
        // The month comes from the code itself. For GD202611050002, substring(2, 6) gives 2026 and
        // substring(6, 8) gives 11, so the list is filtered to that month before the search. A
        // code in another layout throws NumberFormatException or picks the wrong month.
        AppDriver.pickDate(Integer.parseInt(code.substring(2, 6)), Integer.parseInt(code.substring(6, 8)));
        TestServer.idleUntil(() -> codes(list, R.id.work_order_recycler).contains(code));
        // The index is looked up after the wait, so it refers to the list as reloaded for the
        // chosen month.
        int row = codes(list, R.id.work_order_recycler).indexOf(code);
        // The click goes to the row's workOrder_item_layout view, which this helper relies on to
        // open the details screen.
        AppDriver.row(list.findViewById(R.id.work_order_recycler), row).findViewById(R.id.workOrder_item_layout).performClick();
        WorkOrderDetailsActivity details = AppDriver.next(WorkOrderDetailsActivity.class);
        // The details load asynchronously. Waiting until the code field shows this code means the
        // returned activity already holds this order's data.
        TestServer.idleUntil(() -> code.equals(text(details, R.id.workDetals_No_txt)));
        return details;
    }

    /**
     * Each filter is switched on and then off again. Every step is compared against the same
     * two-order list for the month, so the test proves that a filter both narrows the list and
     * clears.
     */
    @Test
    public void theListFiltersByMonthMineAndState() throws Exception {
        MainCompanyActivity home = AppDriver.login("company", MainCompanyActivity.class);
        click(home, R.id.main_orderNum_card);
        WorkOrderListActivity list = AppDriver.next(WorkOrderListActivity.class);
        // The default load must give exactly ten rows, and every row's status must be one of the
        // five listed values.
        TestServer.idleUntil(() -> codes(list, R.id.work_order_recycler).size() == 10);
        for (Object row : list.workOrderAdapter.getList()) {
            assertTrue(asList(10, 20, 30, 40, 41).contains(((WorkOrderListItemBean) row).getWorkOrderStatus()));
        }

        // The later code comes first; the equals checks below depend on this order.
        List<String> september = asList("GD202609100013", "GD202609050012");
        click(list, R.id.workOrder_timeSelect_txt);
        AppDriver.pickDate(2026, 9);
        TestServer.idleUntil(() -> codes(list, R.id.work_order_recycler).equals(september));
        click(list, R.id.workOrder_isMine_checkBox);
        TestServer.idleUntil(() -> codes(list, R.id.work_order_recycler).equals(asList("GD202609050012")));
        click(list, R.id.workOrder_isMine_checkBox);
        TestServer.idleUntil(() -> codes(list, R.id.work_order_recycler).equals(september));
        click(list, R.id.workOrder_isOverdue_checkBox);
        TestServer.idleUntil(() -> codes(list, R.id.work_order_recycler).equals(asList("GD202609050012")));
        click(list, R.id.workOrder_isOverdue_checkBox);
        TestServer.idleUntil(() -> codes(list, R.id.work_order_recycler).equals(september));
        // The popup is opened and reset first, so that only the state chosen after reopening is
        // selected when OK is pressed.
        click(list, R.id.workOrder_stateSelect_txt);
        AppDriver.popup().findViewById(R.id.screen_reset_btn).performClick();
        click(list, R.id.workOrder_stateSelect_txt);
        AppDriver.choose("待派发");
        AppDriver.popup().findViewById(R.id.screen_OK_btn).performClick();
        TestServer.idleUntil(() -> codes(list, R.id.work_order_recycler).equals(asList("GD202609100013")));
    }

    /**
     * The state filter is set before the month. The report button of the matching row must start
     * the PDF reader with that order's file.
     */
    @Test
    public void aFinishedOrdersReportOpensFromTheList() throws Exception {
        MainCompanyActivity home = AppDriver.login("company", MainCompanyActivity.class);
        click(home, R.id.main_orderNum_card);
        WorkOrderListActivity list = AppDriver.next(WorkOrderListActivity.class);
        TestServer.idleUntil(() -> !codes(list, R.id.work_order_recycler).isEmpty());
        click(list, R.id.workOrder_stateSelect_txt);
        AppDriver.choose("已完结");
        AppDriver.popup().findViewById(R.id.screen_OK_btn).performClick();
        click(list, R.id.workOrder_timeSelect_txt);
        AppDriver.pickDate(2026, 10);
        TestServer.idleUntil(() -> codes(list, R.id.work_order_recycler).equals(asList("GD202610280011", "GD202610080008")));
        // Row index 1 is the second expected code, GD202610080008, which the fileUrl assertion
        // checks.
        AppDriver.row(list.findViewById(R.id.work_order_recycler), 1).findViewById(R.id.workOrder_report_btn).performClick();
        assertTrue(AppDriver.next(ReportPDFReaderActivity.class).getIntent().getStringExtra("fileUrl").endsWith("GD202610080008.pdf"));
    }

    /**
     * Checks the confirm step in three places: the state text, the action button's label, and the
     * status stored for wo-s2.
     */
    @Test
    public void theExecutorConfirmsAnOrder() throws Exception {
        WorkOrderDetailsActivity details = open("inspector", "GD202611050002");
        assertTrue(shown(details, R.id.workOrderDetails_toBack_btn) && shown(details, R.id.workOrderDetails_move_btn));
        assertEquals("确认", text(details, R.id.workOrderDetails_changeState_btn));
        click(details, R.id.workOrderDetails_changeState_btn);
        TestServer.idleUntil(() -> "已确认".equals(text(details, R.id.workDetals_state_txt)));
        // The confirmation entry is awaited as visible text anywhere on the screen, apart from the
        // state field checked above.
        AppDriver.waitText(details, "确认接收");
        assertEquals("进场", text(details, R.id.workOrderDetails_changeState_btn));
        assertEquals("30", stored("wo-s2").get("status").getAsString());
    }

    @Test
    public void theExecutorSendsAnOrderBack() throws Exception {
        WorkOrderDetailsActivity details = open("inspector", "GD202611080003");
        // The send-back form is an AlertDialog. The test has no reference to it, so it takes the
        // latest dialog from ShadowDialog.
        click(details, R.id.workOrderDetails_toBack_btn);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_mark_edit)).setText("不属于本人负责区域");
        dialog.findViewById(R.id.dialog_OK_btn).performClick();
        TestServer.idleUntil(() -> "待派发".equals(text(details, R.id.workDetals_state_txt)));
        AppDriver.waitText(details, "情况说明: 不属于本人负责区域");
        assertFalse(shown(details, R.id.workOrderDetails_changeState_btn));
        // get(...).getAsString() fails if the field is missing or JSON null, so this also checks
        // that the executor id is kept as an empty string.
        assertEquals("", stored("wo-s3").get("executor_Id").getAsString());
    }

    @Test
    public void anActionOnAnOrderThatChangedMeanwhileIsRefusedWithTheReason() throws Exception {
        WorkOrderDetailsActivity details = open("inspector", "GD202611200016");
        // The status is changed after the details screen has loaded, so the app still offers an
        // action that the server will now refuse. The store is locked the same way as in the other
        // direct edits of it.
        synchronized (TestServer.start().store()) {
            stored("wo-s16").addProperty("status", 30);
        }
        click(details, R.id.workOrderDetails_toBack_btn);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_mark_edit)).setText("不属于本人负责区域");
        dialog.findViewById(R.id.dialog_OK_btn).performClick();
        // The server's refusal text must reach the user as a toast. Afterwards the loading dialog
        // must be hidden and the state field still shown, so a refused action leaves the screen
        // usable.
        TestServer.idleUntil(() -> "工单当前状态为已确认，不能进行此操作".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(details.loadingDialog.isShowing());
        assertTrue(shown(details, R.id.workDetals_state_txt));
    }

    @Test
    public void theExecutorEntersTheSiteWithAPlannedDateAndAPhoto() throws Exception {
        WorkOrderDetailsActivity details = open("inspector", "GD202611120005");
        click(details, R.id.workOrderDetails_changeState_btn);
        WorkOrderEnterActivity enter = AppDriver.next(WorkOrderEnterActivity.class);
        click(enter, R.id.enterWorkOrder_date_txt);
        // The planned date picked here, 2027-01-15, must come back as the text of the overdue-time
        // field on the details screen.
        AppDriver.pickDate(2027, 1, 15);
        AppDriver.type(enter, R.id.enterWorkOrder_content_edit, "已到达现场，开始检修");
        AppDriver.pickPhoto(enter, R.id.enterWorkOrder_upImage_recycler);
        click(enter, R.id.enterWorkOrder_OK_btn);
        // The enter screen must finish before going back, so the details screen resumes only after
        // the submit has completed.
        TestServer.idleUntil(enter::isFinishing);
        AppDriver.back(enter, details);
        TestServer.idleUntil(() -> "已进场".equals(text(details, R.id.workDetals_state_txt)));
        assertEquals("2027-01-15", text(details, R.id.workDetals_overdueTime_txt));
        // Index 3 is the fourth op record, the one this entry is expected to add. Its first file
        // path must start with upload/, so the photo went through the upload before the record was
        // saved.
        JsonObject entry = stored("wo-s5").getAsJsonArray("opRecords").get(3).getAsJsonObject();
        assertTrue(entry.getAsJsonArray("fileList").get(0).getAsString().startsWith("upload/"));
    }

    @Test
    public void theExecutorHangsAnOrderUpForSomeDays() throws Exception {
        WorkOrderDetailsActivity details = open("inspector", "GD202611150006");
        // Both attempts go through the same dialog. A value of 0 must be refused with a toast; 3
        // must hang the order up.
        for (String days : asList("0", "3")) {
            click(details, R.id.workOrderDetails_wait_btn);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.dialog_holdTime_edit)).setText(days);
            ((EditText) dialog.findViewById(R.id.dialog_mark_edit)).setText("等待配件到货");
            dialog.findViewById(R.id.dialog_OK_btn).performClick();
            // The wait ends on either outcome: any toast, or the hung-up state. The toast from the
            // first attempt stays the latest one, so the second pass returns at once. The waitText
            // below does the real wait for the 3-day hang-up.
            TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null || "挂起".equals(text(details, R.id.workDetals_state_txt)));
            if (days.equals("0")) {
                assertEquals("请输入挂起天数!", ShadowToast.getTextOfLatestToast());
            }
        }
        AppDriver.waitText(details, "挂起时间：3天");
        // The stored status must become 40 once the 3-day hang-up is accepted.
        assertEquals("40", stored("wo-s6").get("status").getAsString());
    }

    @Test
    public void theExecutorFinishesAnOrderWithAReportAndAPhoto() throws Exception {
        WorkOrderDetailsActivity details = open("inspector", "GD202611180007");
        assertEquals("完结", text(details, R.id.workOrderDetails_changeState_btn));
        click(details, R.id.workOrderDetails_changeState_btn);
        WorkOrderBackfillActivity backfill = AppDriver.next(WorkOrderBackfillActivity.class);
        AppDriver.type(backfill, R.id.backfillWorkOrder_content_edit, "已更换排烟风机轴承，运行正常");
        AppDriver.pickPhoto(backfill, R.id.backfillWorkOrder_upImage_recycler);
        click(backfill, R.id.backfillWorkOrder_OK_btn);
        // The toast is checked only after the backfill screen finishes, so it is the one shown for
        // the submit.
        TestServer.idleUntil(backfill::isFinishing);
        assertEquals("工单已完结", ShadowToast.getTextOfLatestToast());
        AppDriver.back(backfill, details);
        TestServer.idleUntil(() -> "已完结".equals(text(details, R.id.workDetals_state_txt)));
        assertTrue(shown(details, R.id.workDetals_finishTime_layout));
        assertFalse(shown(details, R.id.workOrderDetails_changeState_btn));
        // Index 5 is the record this finish adds. It must hold exactly the one picked photo.
        assertEquals(1, stored("wo-s7").getAsJsonArray("opRecords").get(5).getAsJsonObject().getAsJsonArray("fileList").size());
    }

    /** The device position that Android reports to the app. */
    static void locate(double lat, double lng) {
        // The GPS provider is enabled before a fix is simulated, and the fix is stamped with the
        // current time rather than left at zero.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    @Test
    public void anIotOrderShowsItsDeviceItsLabelsHistoryAndItsFlow() throws Exception {
        WorkOrderDetailsActivity details = open("inspector", "GD202612070015");
        // The device labels are filled after the rest of the details, so the tag name is awaited
        // before the other fields are read.
        TestServer.idleUntil(() -> "防拆告警".equals(text(details, R.id.device_tagName_txt)));
        assertEquals("报警事件", text(details, R.id.device_eventType_txt));
        assertEquals("安消维保服务有限公司", text(details, R.id.company_unit_txt));
        assertEquals("李维保", text(details, R.id.workOrder_manager_txt));
        RecyclerView history = details.findViewById(R.id.history_handleLog_recycler);
        assertEquals("完结", ((TextView) AppDriver.row(history, 0).findViewById(R.id.iotWorkOrder_handleLog_state_txt)).getText().toString());
        AppDriver.clickText(details, "流程跟踪");
        // The flow tab must show the flow list and hide the site info layout.
        assertTrue(shown(details, R.id.workDetails_recycler) && !shown(details, R.id.workOrder_siteInfo_layout));
        AppDriver.waitText(details, "预计到场时间：2026-12-07 10:00:00");
    }

    @Test
    public void theRouteMapShowsWhereTheExecutorWent() throws Exception {
        WorkOrderDetailsActivity details = open("inspector", "GD202612070015");
        AppDriver.clickText(details, "流程跟踪");
        RecyclerView flow = details.findViewById(R.id.workDetails_recycler);
        AppDriver.row(flow, 0).findViewById(R.id.workDetails_map_img).performClick();
        WorkOrderMapActivity map = AppDriver.next(WorkOrderMapActivity.class);
        assertEquals("2026-12-07 10:00:00", text(map, R.id.mapWorkOrder_arrivalTime_txt));
        assertEquals("赵巡检", text(map, R.id.mapWorkOrder_executor_txt));
        // The map's private markers list is read by reflection. getDeclaredField throws
        // NoSuchFieldException if BaiduMap has no such field, which fails the test.
        Field markers = BaiduMap.class.getDeclaredField("markers");
        markers.setAccessible(true);
        // the start, the project and the two points of the track
        TestServer.idleUntil(() -> {
            try {
                // At least four markers are required rather than exactly four, so extra markers do
                // not fail the wait.
                return ((List<?>) markers.get(((MapView) map.findViewById(R.id.mapView)).getMap())).size() >= 4;
            } catch (IllegalAccessException e) {
                // IllegalAccessException is checked, so it is rethrown as an AssertionError to fit
                // inside the lambda.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void theExecutorsPositionIsSentWhileOnTheWay() throws Exception {
        // Fine location is granted before the details screen opens, and only then is a fix
        // simulated.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        open("inspector", "GD202612070015");
        locate(30.2444, 120.2077);
        TestServer.idleUntil(() -> {
            synchronized (TestServer.start().store()) {
                // The track is read under the store's lock. The latitude is matched as a JSON
                // string, so the stored value must be the text "30.2402"-style string, not a
                // number.
                return stored("wo-s15").getAsJsonArray("track").toString().contains("\"lat\":\"30.2444\"");
            }
        });
    }

    @Test
    public void theExecutorConfirmsAnIotOrderWithArrivalTimeAndStartPosition() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        WorkOrderDetailsActivity details = open("inspector", "GD202612010009");
        click(details, R.id.workOrderDetails_changeState_btn);
        WorkOrderConfirmActivity confirm = AppDriver.next(WorkOrderConfirmActivity.class);
        click(confirm, R.id.workOrderConfirm_enterTime_txt);
        // The picked hour 10 comes back in the flow as 10:00:00, with minutes and seconds zero.
        AppDriver.pickDate(2026, 12, 20, 10);
        AppDriver.type(confirm, R.id.workOrderConfirm_mark_edit, "马上出发");
        click(confirm, R.id.workOrderConfirm_OK_btn);
        // No fix has been simulated yet. The first submit must be refused with a toast and must
        // hide the loading dialog again.
        TestServer.idleUntil(() -> "未获取定位坐标，请重试!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.loadingDialog.isShowing());
        locate(30.2402, 120.2006);
        // The same button is pressed again after a fix, on the still-open confirm screen.
        click(confirm, R.id.workOrderConfirm_OK_btn);
        TestServer.idleUntil(confirm::isFinishing);
        AppDriver.back(confirm, details);
        TestServer.idleUntil(() -> "已确认".equals(text(details, R.id.workDetals_state_txt)));
        AppDriver.clickText(details, "流程跟踪");
        AppDriver.waitText(details, "预计到场时间：2026-12-20 10:00:00");
        // Index 2 is the record this confirmation adds. It stores the start position and a
        // captured map image whose path ends in baiduMap.jpg.
        JsonObject start = stored("wo-s9").getAsJsonArray("opRecords").get(2).getAsJsonObject();
        assertEquals("30.2402", start.getAsJsonObject("startLocation").get("lat").getAsString());
        assertTrue(start.getAsJsonArray("fileList").get(0).getAsString().endsWith("baiduMap.jpg"));
    }

    @Test
    public void theCreatorCancelsAnIotOrder() throws Exception {
        WorkOrderDetailsActivity details = open("company", "GD202612050014");
        // The cancel button depends on the loaded details, so it is awaited before the click.
        TestServer.idleUntil(() -> shown(details, R.id.workOrderDetails_cancel_btn));
        click(details, R.id.workOrderDetails_cancel_btn);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_mark_edit)).setText("现场确认为误报");
        dialog.findViewById(R.id.dialog_OK_btn).performClick();
        TestServer.idleUntil(() -> "已撤销".equals(text(details, R.id.workDetals_state_txt)));
        assertEquals("42", stored("wo-s14").get("status").getAsString());
    }

    /** Gives the user a role in the project (as the project's settings would) while the job runs. */
    static void role(String userId, String projectId, String role) {
        // The user is edited under the store's lock. Any existing project roles are kept and only
        // this project's entry is set or replaced. add re-attaches the same object when it was
        // already present.
        synchronized (TestServer.start().store()) {
            JsonObject user = TestServer.start().store().byId("users", userId);
            JsonObject roles = user.has("projectRoles") ? user.getAsJsonObject("projectRoles") : new JsonObject();
            roles.addProperty(projectId, role);
            user.add("projectRoles", roles);
        }
    }

    /** Chooses a person in the maintenance persons' list that the screen opens, and hands the choice back. */
    static void choosePerson(Activity screen, int field, String name) throws InterruptedException {
        // The person is picked by visible name and the test goes back. The field must then show
        // the name, so the choice has reached the calling screen.
        click(screen, field);
        com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.MantenanceInspectUserListActivity persons =
                AppDriver.next(com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.MantenanceInspectUserListActivity.class);
        AppDriver.clickText(persons, name);
        AppDriver.back(persons, screen);
        assertEquals(name, text(screen, field));
    }

    @Test
    public void aSiteLeaderDispatchesAnOrderToAPerson() throws Exception {
        // The role is granted before login, so the details screen loaded afterwards offers
        // dispatch.
        role("u-company", "p-1", "101");
        WorkOrderDetailsActivity details = open("company", "GD202611020001");
        assertEquals("派发", text(details, R.id.workOrderDetails_changeState_btn));
        click(details, R.id.workOrderDetails_changeState_btn);
        WorkOrderSendActivity send = AppDriver.next(WorkOrderSendActivity.class);
        // The unit text loads asynchronously, so it is awaited before a person is chosen.
        TestServer.idleUntil(() -> "安消维保服务有限公司".equals(text(send, R.id.sendWorkOrder_unit_txt)));
        choosePerson(send, R.id.sendWorkOrder_person_txt, "赵巡检");
        click(send, R.id.sendWorkOrder_date_txt);
        AppDriver.pickDate(2026, 12, 25);
        AppDriver.type(send, R.id.sendWorkOrder_content_edit, "请尽快处理");
        click(send, R.id.sendWorkOrder_OK_btn);
        TestServer.idleUntil(send::isFinishing);
        AppDriver.back(send, details);
        TestServer.idleUntil(() -> "待接收".equals(text(details, R.id.workDetals_state_txt)));
        assertEquals("赵巡检", text(details, R.id.workDetals_owner_txt));
        assertEquals("2026-12-25", text(details, R.id.workDetals_overdueTime_txt));
        AppDriver.waitText(details, "维保人：赵巡检");
    }

    @Test
    public void theExecutorHandsAnOrderOverToAnotherPerson() throws Exception {
        WorkOrderDetailsActivity details = open("inspector", "GD202611100004");
        click(details, R.id.workOrderDetails_move_btn);
        WorkOrderMoveActivity move = AppDriver.next(WorkOrderMoveActivity.class);
        choosePerson(move, R.id.moveWorkOrder_person_txt, "李维保");
        AppDriver.type(move, R.id.moveWorkOrder_content_edit, "本人休假，移交处理");
        click(move, R.id.moveWorkOrder_OK_btn);
        TestServer.idleUntil(move::isFinishing);
        AppDriver.back(move, details);
        TestServer.idleUntil(() -> "李维保".equals(text(details, R.id.workDetals_owner_txt)));
        // The hand-over must appear as visible history text, and the action button must disappear
        // for the former executor.
        AppDriver.waitText(details, "由 赵巡检 移交给 李维保");
        assertFalse(shown(details, R.id.workOrderDetails_changeState_btn));
    }

    @Test
    public void anOrderIsCreatedWithAPhotoAndListed() throws Exception {
        MainCompanyActivity home = AppDriver.login("company", MainCompanyActivity.class);
        click(home, R.id.main_orderNum_card);
        WorkOrderListActivity list = AppDriver.next(WorkOrderListActivity.class);
        TestServer.idleUntil(() -> !codes(list, R.id.work_order_recycler).isEmpty());
        click(list, R.id.app_title_right_img);
        CreateWorkOrderActivity create = AppDriver.next(CreateWorkOrderActivity.class);
        // The form is treated as ready once the equipment field is non-empty; only then is the
        // project name checked.
        TestServer.idleUntil(() -> !text(create, R.id.createWorkOrder_equip_txt).isEmpty());
        assertEquals("滨江大厦", text(create, R.id.createWorkOrder_project_txt));
        AppDriver.type(create, R.id.workOrder_content_edit, "消防泵房配电柜跳闸");
        AppDriver.pickPhoto(create, R.id.createWorkOrder_upImage_recycler);
        click(create, R.id.workOrder_commitToUp_btn);
        // Submitting opens the new order's details directly, without going back through the list.
        WorkOrderDetailsActivity details = AppDriver.next(WorkOrderDetailsActivity.class);
        TestServer.idleUntil(() -> "待派发".equals(text(details, R.id.workDetals_state_txt)));
        String code = text(details, R.id.workDetals_No_txt);
        // The list activity was not reopened, so the new code appearing first shows that the list
        // refreshed itself.
        TestServer.idleUntil(() -> codes(list, R.id.work_order_recycler).get(0).equals(code));
        // workOrderId is the store's internal id, unlike the GD code shown on screen.
        JsonObject order = TestServer.start().store().byId("workOrders", details.workOrderId);
        assertEquals("u-company", order.get("createUser_Id").getAsString());
        // The first op record is the creation, and it must hold the one picked photo.
        assertEquals(1, order.getAsJsonArray("opRecords").get(0).getAsJsonObject().getAsJsonArray("fileList").size());
    }
}
