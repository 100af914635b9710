/*
 * Drives the inspection screens end to end under Robolectric against the in-process test server,
 * then checks both what the screens show and what the server's store holds. Each test logs in
 * through AppDriver, walks from a home screen into a task, acts on it, and waits with
 * TestServer.idleUntil because the replies arrive after the click returns. The static helpers are
 * shared by the tests. They read list rows, read stored check items, and answer a scanner launch
 * with a chosen code. They also hand a finished child screen's result back to the screen that
 * started it, which the tests must do by hand.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.AppDriver;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.TestServer;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainCompanyActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainOwnerActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.CreateReformActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.CreateWorkOrderActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.qrcode.QrCodeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ndserver.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class InspectionJobsTest {

    /**
     * Collects the text of view textId from each row of the RecyclerView listId, in adapter order.
     * A row without that view is skipped rather than failing, so the result can be shorter than
     * the item count. An empty adapter gives an empty list, which the month filter test waits for.
     */
    public static List<String> rows(Activity activity, int listId, int textId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView text = AppDriver.row(list, i).findViewById(textId);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The stored check item of a task. */
    static JsonObject item(String taskId, String itemId) {
        // Reads straight from the server store: it takes the inspectionTasks record by id, then
        // the entry of its details array whose id matches. Because it reads the stored object,
        // tests can poll it inside idleUntil to learn when a screen's request has landed.
        return Store.find(TestServer.start().store().byId("inspectionTasks", taskId).getAsJsonArray("details"), "id", itemId);
    }

    /** From the start: the account's home card "定检任务", its list, and the row of this task. */
    static <A extends Activity> A open(String account, String task, Class<A> screen) throws InterruptedException {
        MainCompanyActivity home = AppDriver.login(account, MainCompanyActivity.class);
        AppDriver.click(home, R.id.main_inspectNum_card);
        InspectListActivity list = AppDriver.next(InspectListActivity.class);
        AppDriver.clickText(list, task);
        // The app picks the screen from the task, so callers pass the class that this task's row
        // is expected to open.
        return AppDriver.next(screen);
    }


    /** The scanner that the screen opened returns this code, as QrCodeActivity does. */
    static void scan(Activity activity, String code) {
        // Takes one started activity off the application-wide queue before reading the activity's
        // own for-result launch, so a later getNextStartedActivity on the application starts past
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShadowActivity.IntentForResult scanner = shadowOf(activity).getNextStartedActivityForResult();
        // Fails the test if the screen launched anything other than the scanner.
        assertEquals(QrCodeActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // Answers with RESULT_OK and the code under the extra scanCode; the recorded launch intent
        // selects the request code that the screen's onActivityResult receives.
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("scanCode", code));
    }

    /** Scans by camera from the scan-type dialog shown last. */
    static void scanByDialog(Activity activity, String code) {
        // The camera permission is granted up front so the dialog's scan choice can go on to start
        // the scanner, which scan() then expects to find.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Relies on the scan-type dialog being the latest one shown, so no other dialog may open
        // between the tap that shows it and this call.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_regByScan_txt).performClick();
        scan(activity, code);
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    public static void back(Activity parent, Activity child) throws InterruptedException {
        // Waits until the child has called finish, so its result code and intent are set before
        // they are read.
        TestServer.idleUntil(child::isFinishing);
        // The parent's next recorded for-result launch must be the one that opened this child,
        // since its intent picks the request code passed to the parent.
        shadowOf(parent).receiveResult(shadowOf(parent).getNextStartedActivityForResult().intent,
                shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    public static void toast(String text) throws InterruptedException {
        // Blocks until the latest toast has exactly this text; if an earlier toast with the same
        // text is still the latest, it returns at once.
        TestServer.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps a shown button of the check item at this position of an equipment's list. */
    static void itemButton(Activity activity, int position, int buttonId) {
        // Positions count from zero in the check item list of the equipment screen.
        tap(AppDriver.row(activity.findViewById(R.id.inspectEquip_checkItem_recycler), position).findViewById(buttonId));
    }

    public static void tap(View view) {
        // Asserting VISIBLE first matters because performClick fires listeners even on a hidden
        // view, which would let a test pass through a button the user cannot see.
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
    }

    static String text(Activity activity, int id) {
        // Casts the found view, so the id must name a TextView or a subclass.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void companyFiltersItsPeriodicTasksByStateParticipationAndMonth() throws Exception {
        MainCompanyActivity home = AppDriver.login("company", MainCompanyActivity.class);
        AppDriver.click(home, R.id.main_inspectNum_card);
        InspectListActivity list = AppDriver.next(InspectListActivity.class);
        assertEquals("定检列表", text(list, R.id.app_title_txt));
        AppDriver.waitText(list, "12月消防系统月度检测");
        assertFalse(rows(list, R.id.inspect_recycler, R.id.inspect_title_txt).contains("排烟系统月检"));
        AppDriver.click(list, R.id.inspect_state_txt);
        AppDriver.choose("逾期");
        // The chosen state takes effect only when the popup's OK button is pressed.
        AppDriver.popup().findViewById(R.id.screen_OK_btn).performClick();
        AppDriver.waitText(list, "排烟系统月检");
        AppDriver.click(list, R.id.inspect_isMine_checkBox);
        // Polls because the narrowed list arrives from the server after the click.
        TestServer.idleUntil(() -> rows(list, R.id.inspect_recycler, R.id.inspect_title_txt).equals(Arrays.asList("排烟系统月检")));
        AppDriver.click(list, R.id.inspect_timeSelect_txt);
        AppDriver.pickDate(2026, 12);
        TestServer.idleUntil(() -> rows(list, R.id.inspect_recycler, R.id.inspect_title_txt).isEmpty());
    }

    @Test
    public void inspectorScansAnEquipmentRecordsAnAbnormalItemWithAPhotoAndChangesIt() throws Exception {
        InspectEquipListActivity task = open("inspector", "消防设备周检", InspectEquipListActivity.class);
        AppDriver.clickText(task, "1号消防泵");
        toast("请扫码进入");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.click(task, R.id.inspectEquip_scan_btn);
        scan(task, "EQ-9999");
        toast("未找到匹配的设备!");
        AppDriver.click(task, R.id.inspectEquip_scan_btn);
        scan(task, "EQ-0001");
        InspectEquipCheckItemActivity items = AppDriver.next(InspectEquipCheckItemActivity.class);
        AppDriver.waitText(items, "1.泵组外观");
        itemButton(items, 0, R.id.inspectPonit_confirm_btn);
        InspectTaskItemAbnormalActivity result = AppDriver.next(InspectTaskItemAbnormalActivity.class);
        AppDriver.click(result, R.id.inspectItem_commitAbnormal_btn);
        toast("请拍摄现场照片或视频!");
        AppDriver.type(result, R.id.inspectItem_content_edit, "泵体锈蚀");
        AppDriver.pickPhoto(result, R.id.inspectItem_upImage_recycler);
        AppDriver.click(result, R.id.inspectItem_commitAbnormal_btn);
        // The abnormal screen was started for result by the items screen, which refreshes once the
        // result is handed back.
        back(items, result);
        AppDriver.waitText(items, "泵体锈蚀");
        JsonObject stored = item("it-2", "itd-6");
        assertEquals("20", Store.str(stored, "result"));
        assertEquals(1, stored.getAsJsonArray("files").size());

        itemButton(items, 0, R.id.inspectPonit_change_btn);
        scanByDialog(items, "EQ-0001");
        result = AppDriver.next(InspectTaskItemAbnormalActivity.class);
        // The delete control sits on the first row of the list of photos taken before.
        AppDriver.row(result.findViewById(R.id.inspectItem_beforeUpImage_recycler), 0).findViewById(R.id.del_img).performClick();
        // The stored file count drops before any commit, so the deletion reaches the server on
        // tap.
        TestServer.idleUntil(() -> item("it-2", "itd-6").getAsJsonArray("files").size() == 0);
        AppDriver.type(result, R.id.inspectItem_content_edit, "已除锈");
        AppDriver.click(result, R.id.inspectItem_commitNormal_btn);
        back(items, result);
        AppDriver.waitText(items, "已除锈");
        assertEquals("10", Store.str(item("it-2", "itd-6"), "result"));
    }

    @Test
    public void inspectorJoinsATaskByScanningACodeOfItsProject() throws Exception {
        InspectTypeListActivity task = open("inspector", "报警系统月检", InspectTypeListActivity.class);
        AppDriver.waitText(task, "火灾报警系统");
        tap(task.findViewById(R.id.inspectDetails_joinTask_btn));
        scanByDialog(task, "EQ-0004");
        toast("二维码与该任务的项目不符");
        tap(task.findViewById(R.id.inspectDetails_joinTask_btn));
        scanByDialog(task, "EQ-0003");
        toast("加入成功");
        AppDriver.waitText(task, "进行中");
        assertEquals(View.GONE, task.findViewById(R.id.inspectDetails_joinTask_btn).getVisibility());
        assertEquals("赵巡检 ", text(task, R.id.inspectType_joinUser_txt));
    }

    @Test
    public void aTaskFinishesOnlyWhenEveryItemIsChecked() throws Exception {
        InspectTypeListActivity task = open("inspector", "消防水箱季度检测", InspectTypeListActivity.class);
        AppDriver.waitText(task, "消防给水系统");
        tap(task.findViewById(R.id.inspectDetails_finish_btn));
        toast("还有1项未检查，不能完结");
        AppDriver.clickText(task, "消防给水系统");
        InspectDetailsActivity items = AppDriver.next(InspectDetailsActivity.class);
        AppDriver.clickText(items, "无此项");
        // Waits for the stored result so the finish tap below is not sent before the item update
        // has landed.
        TestServer.idleUntil(() -> "30".equals(Store.str(item("it-3", "itd-11"), "result")));
        tap(task.findViewById(R.id.inspectDetails_finish_btn));
        toast("完结成功");
        AppDriver.waitText(task, "已完成");
        assertEquals(View.VISIBLE, task.findViewById(R.id.inspectType_finishTime_layout).getVisibility());
        assertEquals(View.GONE, task.findViewById(R.id.inspectDetails_finish_btn).getVisibility());
        assertEquals(30, TestServer.start().store().byId("inspectionTasks", "it-3").get("state").getAsInt());
    }

    @Test
    public void anAbnormalItemIsReportedAsAReformAndThenLinksToIt() throws Exception {
        InspectTypeListActivity task = open("inspector", "12月消防系统月度检测", InspectTypeListActivity.class);
        AppDriver.clickText(task, "消防给水系统");
        InspectDetailsActivity items = AppDriver.next(InspectDetailsActivity.class);
        AppDriver.clickText(items, "上报");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_report_reform_layout).performClick();
        CreateReformActivity report = AppDriver.next(CreateReformActivity.class);
        AppDriver.waitText(report, "滨江大厦");
        assertFalse(report.findViewById(R.id.createReform_project_txt).isEnabled());
        AppDriver.type(report, R.id.createReform_area_edit, "屋顶水箱");
        AppDriver.type(report, R.id.createReform_info_edit, "补水阀关闭");
        AppDriver.pickPhoto(report, R.id.createReform_upImage_recycler);
        AppDriver.click(report, R.id.reform_commitToUp_btn);
        // Submitting opens the new reform's details, whose intent carries the reformId compared
        // below.
        ReformDetailsActivity created = AppDriver.next(ReformDetailsActivity.class);
        // The items screen started the report screen for result, not the details screen, so the
        // report's result is the one handed back.
        back(items, report);
        AppDriver.clickText(items, "查看详情");
        ReformDetailsActivity linked = AppDriver.next(ReformDetailsActivity.class);
        assertEquals(created.getIntent().getStringExtra("reformId"), linked.getIntent().getStringExtra("reformId"));
        JsonObject stored = item("it-1", "itd-4");
        assertEquals(linked.getIntent().getStringExtra("reformId"), Store.str(stored, "businessId"));
        assertEquals("10", Store.str(stored, "businessType"));
    }

    @Test
    public void anAbnormalItemIsReportedAsAWorkOrderAndThenLinksToIt() throws Exception {
        InspectTypeListActivity task = open("inspector", "12月消防系统月度检测", InspectTypeListActivity.class);
        AppDriver.clickText(task, "火灾报警系统");
        InspectDetailsActivity items = AppDriver.next(InspectDetailsActivity.class);
        AppDriver.clickText(items, "上报");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_report_workOrder_layout).performClick();
        CreateWorkOrderActivity report = AppDriver.next(CreateWorkOrderActivity.class);
        AppDriver.waitText(report, "滨江大厦");
        AppDriver.type(report, R.id.workOrder_content_edit, "报警控制器主电故障");
        AppDriver.click(report, R.id.workOrder_commitToUp_btn);
        AppDriver.next(WorkOrderDetailsActivity.class);
        back(items, report);
        AppDriver.clickText(items, "查看详情");
        WorkOrderDetailsActivity linked = AppDriver.next(WorkOrderDetailsActivity.class);
        JsonObject stored = item("it-1", "itd-5");
        assertEquals(linked.getIntent().getStringExtra("workOrderId"), Store.str(stored, "businessId"));
        assertEquals("20", Store.str(stored, "businessType"));
    }

    @Test
    public void ownerCreatesATemporaryTaskWithItemsAndPeople() throws Exception {
        MainOwnerActivity home = AppDriver.login("owner", MainOwnerActivity.class);
        AppDriver.clickText(home, "滨江大厦");
        AppDriver.choose("滨江花园二期");
        // Waits for the role saved in preferences after the project switch, so the steps below run
        // in the newly chosen project.
        TestServer.idleUntil(() -> "210".equals(new PreferencesService().getLoginUserInProjectRole()));
        AppDriver.click(home, R.id.app_title_companyAdd_img);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_inspect_layout));
        CreateInspectTaskActivity create = AppDriver.next(CreateInspectTaskActivity.class);
        AppDriver.type(create, R.id.createInspect_name_edit, "临时排烟检查");
        AppDriver.click(create, R.id.createInspect_startTime_txt);
        // The overdue time is the start time plus the days typed next: a start at 09:30 with 3
        // days stores an overdue time three days later, still at 09:30, as asserted below.
        AppDriver.pickDate(2026, 12, 20, 9, 30);
        AppDriver.type(create, R.id.createInspect_date_edit, "3");
        Spinner projects = create.findViewById(R.id.createInspectTask_project_spinner);
        // The project spinner is filled from a server reply, so the selection waits for its
        // adapter; position 1 is expected to give project p-2.
        TestServer.idleUntil(() -> projects.getAdapter() != null);
        projects.setSelection(1);
        AppDriver.clickText(create, "添加人员");
        Activity people = AppDriver.next(com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.OwnerInspectUserListActivity.class);
        AppDriver.clickText(people, "王业主");
        // Hands the picked people back to the create screen, which started the list for result.
        back(create, people);
        AppDriver.clickText(create, "添加检查项");
        AddInspectTaskItemActivity add = AppDriver.next(AddInspectTaskItemActivity.class);
        AppDriver.clickText(add, "风机运行");
        AppDriver.clickText(add, "控制柜");
        AppDriver.click(add, R.id.inspect_item_choice_btn);
        // Likewise hands the two picked check items back to the create screen.
        back(create, add);
        AppDriver.click(create, R.id.inspect_taskCreate_btn);
        toast("创建成功!");
        JsonObject task = Store.find(TestServer.start().store().list("inspectionTasks"), "name", "临时排烟检查");
        assertEquals("p-2", Store.str(task, "projectId"));
        assertEquals("2026-12-23 09:30:00", Store.str(task, "overdueDateTime"));
        // userIds is compared as raw JSON text, so both the order and the exact ids count.
        assertEquals("[\"u-owner\"]", task.get("userIds").toString());
        assertEquals(2, task.getAsJsonArray("details").size());
        assertEquals("sr-7", Store.str(task.getAsJsonArray("details").get(1).getAsJsonObject(), "systemRelationId"));
    }

    @Test
    public void inspectorMarksSeveralItemsOfASystemNormal() throws Exception {
        InspectTypeListActivity task = open("inspector", "12月消防系统月度检测", InspectTypeListActivity.class);
        AppDriver.clickText(task, "消防给水系统");
        InspectDetailsActivity items = AppDriver.next(InspectDetailsActivity.class);
        AppDriver.clickText(items, "2.手动启泵");
        AppDriver.clickText(items, "3.出水压力");
        AppDriver.click(items, R.id.inspectDetails_normal_btn);
        // Waits on one picked item's stored result, then checks the other one directly.
        TestServer.idleUntil(() -> "10".equals(Store.str(item("it-1", "itd-3"), "result")));
        AppDriver.waitText(items, "4/4");
        assertEquals("10", Store.str(item("it-1", "itd-2"), "result"));
        assertEquals("赵巡检", Store.str(item("it-1", "itd-2"), "userName"));
    }
}
