/*
 * Drives the hazard rectification screens under Robolectric against the in-process TestServer, and
 * checks both what the screens show and the reform records the server stores. The static helpers
 * log in as "owner" or "company", reach the reform list, and open one reform by its number. Each
 * test then walks one step of a reform's life: report, hand over, accept, start, submit a result,
 * audit, rectify again, urge or delete. The assertions read the records back through stored(), so
 * each test pairs a reform number on screen with a record id such as rf-2 in the "reforms"
 * collection.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.AppDriver;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.TestServer;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainCompanyActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainOwnerActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectionJobsTest;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.MantenanceInspectUserListActivity;
import com.evvono.nd.xyfirecontrolapp.bizReport.ReportPDFReaderActivity;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.StatisticsJobsTest;
import com.evvono.nd.xyfirecontrolapp.bizSystem.DevcieMiddleInfoActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.PowerConsumptionMonitoringActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.SystemListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import ndserver.Store;

/** The hazard rectification jobs; the owner is security administrator (210) and the company site leader (101) of p-2. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ReformJobsTest {

    /**
     * Reads the server's live record rather than anything a screen holds, so it shows what the app
     * actually sent; the delete test expects null here once the record is gone.
     */
    static JsonObject stored(String id) {
        return TestServer.start().store().byId("reforms", id);
    }

    static int status(String id) {
        // Gson's get returns null for a missing member, so a record without "status", or a deleted
        // one, makes this throw instead of returning a number.
        return stored(id).get("status").getAsInt();
    }

    static String text(Activity activity, int id) {
        // The cast is unchecked, so the id must name a TextView in the activity's current layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** From the start: the account's reform list (company: home card "安全整改", owner: home menu "隐患整改", all projects). */
    static ReformProjectListActivity list(String account) throws InterruptedException {
        // The two accounts reach the list by different routes; the owner waits for "设备状态" first,
        // so the menu has been built before its rows are read.
        if (account.equals("owner")) {
            MainOwnerActivity home = AppDriver.login(account, MainOwnerActivity.class);
            AppDriver.waitText(home, "设备状态");
            RecyclerView menu = home.findViewById(R.id.mainOwner_menu_recycler);
            // Scans every menu row and clicks each one labelled "隐患整改"; it does not stop at the
            // first match, and if no row matches, nothing is clicked.
            for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
                View item = AppDriver.row(menu, i);
                if (((TextView) item.findViewById(R.id.mainOwner_menu_txt)).getText().toString().equals("隐患整改")) {
                    item.findViewById(R.id.mainOwner_menu_layout).performClick();
                }
            }
            ReformProjectListActivity list = AppDriver.next(ReformProjectListActivity.class);
            // Waiting for "滨江大厦" lets the project selector settle on its default project before it
            // is switched to "全部项目"; without the switch only that project's reforms would be
            // listed.
            AppDriver.waitText(list, "滨江大厦");
            AppDriver.click(list, R.id.reform_proSelect_txt);
            AppDriver.choose("全部项目");
            return list;
        }
        // The company route returns as soon as the list opens, without waiting for rows; callers
        // wait for the number they need.
        MainCompanyActivity home = AppDriver.login(account, MainCompanyActivity.class);
        AppDriver.click(home, R.id.main_reformNum_card);
        return AppDriver.next(ReformProjectListActivity.class);
    }

    /** ... and the details of the reform with this number. */
    static ReformDetailsActivity open(String account, String no) throws InterruptedException {
        AppDriver.clickText(list(account), no);
        ReformDetailsActivity details = AppDriver.next(ReformDetailsActivity.class);
        // Waiting for the number on the details screen proves the intended reform opened, not just
        // some details screen.
        AppDriver.waitText(details, no);
        return details;
    }

    /** Taps the state button of the details, which must show this action. */
    static void action(ReformDetailsActivity details, String label) throws InterruptedException {
        View button = AppDriver.waitText(details, label);
        // The view that carries the label must be the state button itself, so a matching text
        // elsewhere on the screen cannot pass for the action.
        assertEquals(R.id.reformDetails_changeState_btn, button.getId());
        button.performClick();
    }

    static Dialog dialog() {
        // Always the most recently shown dialog, which is why the tests fetch it again after a
        // step that may put a new dialog on top.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void companyListsOpenReformsAndFiltersThem() throws Exception {
        ReformProjectListActivity list = list("company");
        AppDriver.waitText(list, "ZG20261204002");
        AppDriver.click(list, R.id.reform_proSelect_txt);
        AppDriver.choose("滨江大厦");
        AppDriver.waitText(list, "ZG20261211008");
        // With the project set to 滨江大厦, ZG20261204002 must drop out; ZG20261118007 is also absent
        // until the state filter 已完成 is chosen and confirmed below.
        assertFalse(InspectionJobsTest.rows(list, R.id.reform_project_recycler, R.id.reformPrj_No_txt).contains("ZG20261204002"));
        assertFalse(InspectionJobsTest.rows(list, R.id.reform_project_recycler, R.id.reformPrj_No_txt).contains("ZG20261118007"));
        AppDriver.click(list, R.id.reform_stateSelect_txt);
        AppDriver.choose("已完成");
        AppDriver.popup().findViewById(R.id.screen_OK_btn).performClick();
        AppDriver.waitText(list, "ZG20261118007");
        AppDriver.click(list, R.id.reform_timeSelect_txt);
        AppDriver.pickDate(2026, 11);
        // The month filter must leave exactly one row; the whole list is compared, so any extra
        // row keeps the wait going.
        TestServer.idleUntil(() -> InspectionJobsTest.rows(list, R.id.reform_project_recycler, R.id.reformPrj_No_txt)
                .equals(java.util.Arrays.asList("ZG20261118007")));
    }

    @Test
    public void ownerReportsAHazardWithPhotosAndSeesItsDetails() throws Exception {
        MainOwnerActivity home = AppDriver.login("owner", MainOwnerActivity.class);
        AppDriver.click(home, R.id.app_title_companyAdd_img);
        // The owner reports from the title bar's add icon, through an option in the dialog it
        // opens.
        dialog().findViewById(R.id.button_hidden_danger_layout).performClick();
        CreateReformActivity create = AppDriver.next(CreateReformActivity.class);
        AppDriver.waitText(create, "滨江大厦");
        // The owner's create screen hides reform_commitByNow_btn, leaving reform_commitToUp_btn as
        // the only way to submit.
        assertEquals(View.GONE, create.findViewById(R.id.reform_commitByNow_btn).getVisibility());
        AppDriver.type(create, R.id.createReform_area_edit, "地下室");
        AppDriver.type(create, R.id.createReform_info_edit, "应急照明损坏");
        // A first submit without any photo must be refused with the toast; one photo is then
        // picked and the same button succeeds.
        AppDriver.click(create, R.id.reform_commitToUp_btn);
        InspectionJobsTest.toast("请对存在的隐患拍照或视频!");
        AppDriver.pickPhoto(create, R.id.createReform_upImage_recycler);
        AppDriver.click(create, R.id.reform_commitToUp_btn);
        InspectionJobsTest.toast("提交成功");
        ReformDetailsActivity details = AppDriver.next(ReformDetailsActivity.class);
        AppDriver.waitText(details, "地下室隐患整改");
        assertEquals("待确认", text(details, R.id.reformDetals_state_txt));
        // The new record's id arrives in the details intent as "reformId"; the record must belong
        // to p-1, and its first item must list the one photo under rectificationBeforeImgList.
        JsonObject reform = stored(details.getIntent().getStringExtra("reformId"));
        assertEquals("p-1", Store.str(reform, "projectId"));
        assertEquals(1, reform.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("rectificationBeforeImgList").size());
    }

    @Test
    public void ownerHandsAReportedHazardToTheMaintenanceUnit() throws Exception {
        ReformDetailsActivity details = open("owner", "ZG20261203001");
        action(details, "确认");
        ReformConfirmActivity confirm = AppDriver.next(ReformConfirmActivity.class);
        // Choosing yes must show the maintenance company's name before OK is pressed; the record
        // (rf-1) must then name org-company as coOrganizerId and the screen must show 待接收.
        AppDriver.click(confirm, R.id.confirmReform_yes_rb);
        AppDriver.waitText(confirm, "安消维保服务有限公司");
        AppDriver.click(confirm, R.id.confirmReform_OK_btn);
        InspectionJobsTest.back(details, confirm);
        AppDriver.waitText(details, "待接收");
        assertEquals("org-company", Store.str(stored("rf-1"), "coOrganizerId"));
    }

    @Test
    public void maintenanceUnitAcceptsAHazardAndNamesWhoRectifiesIt() throws Exception {
        ReformDetailsActivity details = open("company", "ZG20261204002");
        // Record rf-2: the accept screen needs a rectifier picked from the user list and a planned
        // date; the record must then hold u-company as safeLeaderId and the picked date as
        // startTime.
        InspectionJobsTest.tap(details.findViewById(R.id.reformDetails_co_btn));
        ReformCoActivity co = AppDriver.next(ReformCoActivity.class);
        AppDriver.click(co, R.id.coReform_coPerson_txt);
        MantenanceInspectUserListActivity people = AppDriver.next(MantenanceInspectUserListActivity.class);
        AppDriver.clickText(people, "李维保");
        InspectionJobsTest.back(co, people);
        AppDriver.click(co, R.id.coReform_time_txt);
        AppDriver.pickDate(2027, 3, 1);
        AppDriver.click(co, R.id.coReform_OK_btn);
        InspectionJobsTest.toast("确认成功!");
        InspectionJobsTest.back(details, co);
        AppDriver.waitText(details, "待整改");
        assertEquals("u-company", Store.str(stored("rf-2"), "safeLeaderId"));
        assertEquals("2027-03-01", Store.str(stored("rf-2"), "startTime"));
    }

    @Test
    public void safeLeaderStartsTheRectification() throws Exception {
        ReformDetailsActivity details = open("company", "ZG20261205003");
        // Record rf-3: starting needs no further screen, and the stored status must become 4 while
        // the screen shows 整改中.
        action(details, "开始整改");
        AppDriver.waitText(details, "整改中");
        assertEquals(4, status("rf-3"));
    }

    @Test
    public void safeLeaderSubmitsTheResultWithPhotos() throws Exception {
        ReformDetailsActivity details = open("company", "ZG20261206004");
        // Record rf-4: the result carries text and one photo; the check reads the last entry of
        // "items", which is where the submitted step is expected to carry
        // rectificationAfterImgList.
        action(details, "提交整改结果");
        ReformSubmitResultActivity submit = AppDriver.next(ReformSubmitResultActivity.class);
        AppDriver.type(submit, R.id.reformResult_content_edit, "已更换灯具");
        AppDriver.pickPhoto(submit, R.id.reformResult_upImage_recycler);
        AppDriver.click(submit, R.id.reformResult_commit_btn);
        InspectionJobsTest.back(details, submit);
        AppDriver.waitText(details, "待审核");
        JsonArray items = stored("rf-4").getAsJsonArray("items");
        assertEquals(1, items.get(items.size() - 1).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("rectificationAfterImgList").size());
    }

    @Test
    public void ownerRefusesTheResultWithAComment() throws Exception {
        ReformDetailsActivity details = open("owner", "ZG20261207005");
        action(details, "审核");
        // Record rf-5: refusing with an empty comment must be blocked by the toast; dialog() is
        // fetched again for the comment, and after the second refusal the status must be 7.
        dialog().findViewById(R.id.dialog_refuse_btn).performClick();
        InspectionJobsTest.toast("请填写审核意见!");
        ((EditText) dialog().findViewById(R.id.dialog_mark_edit)).setText("仍有积水");
        dialog().findViewById(R.id.dialog_refuse_btn).performClick();
        AppDriver.waitText(details, "重新整改");
        assertEquals(7, status("rf-5"));
    }

    @Test
    public void aPassedAuditFinishesTheReformWithAReport() throws Exception {
        // The same reform (rf-5) passes here. It is opened from the list, so the list is still
        // there behind the details screen and can be refreshed afterwards to show the report
        // button.
        ReformProjectListActivity list = list("owner");
        AppDriver.clickText(list, "ZG20261207005");
        ReformDetailsActivity details = AppDriver.next(ReformDetailsActivity.class);
        action(details, "审核");
        ((EditText) dialog().findViewById(R.id.dialog_mark_edit)).setText("整改到位");
        dialog().findViewById(R.id.dialog_adopt_btn).performClick();
        AppDriver.waitText(details, "已完成");
        // A drag from y 100 down to 500 is a pull-down, which refreshes the list.
        StatisticsJobsTest.pull(list.findViewById(R.id.refresh_layout), 100, 500);
        RecyclerView reforms = list.findViewById(R.id.reform_project_recycler);
        // A one-slot array lets the lambda hand out the button it finds, since a lambda cannot
        // assign a local variable.
        View[] button = new View[1];
        TestServer.idleUntil(() -> {
            for (int i = 0; i < reforms.getAdapter().getItemCount(); i++) {
                View row = AppDriver.row(reforms, i);
                // The assignment runs only for the row with this number, because &&
                // short-circuits; the wait goes on until that row's report button is visible.
                if (((TextView) row.findViewById(R.id.reformPrj_No_txt)).getText().toString().contains("ZG20261207005")
                        && (button[0] = row.findViewById(R.id.reform_report_btn)).getVisibility() == View.VISIBLE) {
                    return true;
                }
            }
            return false;
        });
        AppDriver.tap(button[0]);
        // The PDF viewer receives the report as "fileUrl", whose name ends with the reform number
        // plus ".pdf".
        assertTrue(AppDriver.next(ReportPDFReaderActivity.class).getIntent().getStringExtra("fileUrl").endsWith("ZG20261207005.pdf"));
    }

    @Test
    public void safeLeaderConfirmsARectificationAgainWithANewDate() throws Exception {
        ReformDetailsActivity details = open("company", "ZG20261208006");
        action(details, "确认重新整改");
        // Record rf-6: OK without a date must be refused with the toast. The dialog is then held
        // in reReform, so the final OK reaches it even if the date picker became the latest
        // dialog.
        dialog().findViewById(R.id.dialog_OK_btn).performClick();
        InspectionJobsTest.toast("请选择计划完成时间!");
        Dialog reReform = dialog();
        reReform.findViewById(R.id.dialogReform_time_txt).performClick();
        AppDriver.pickDate(2027, 3, 1);
        reReform.findViewById(R.id.dialog_OK_btn).performClick();
        AppDriver.waitText(details, "整改中");
        assertEquals("2027-03-01", Store.str(stored("rf-6"), "startTime"));
    }

    @Test
    public void ownerUrgesTheRectification() throws Exception {
        ReformDetailsActivity details = open("owner", "ZG20261209009");
        // Record rf-9: urging goes through the title bar's right icon. The wait requires exactly
        // one entry in "urgings" before its content is read.
        InspectionJobsTest.tap(details.findViewById(R.id.app_title_right_img));
        ((EditText) dialog().findViewById(R.id.dialog_mark_edit)).setText("请本周内完成");
        dialog().findViewById(R.id.dialog_OK_btn).performClick();
        TestServer.idleUntil(() -> stored("rf-9").getAsJsonArray("urgings").size() == 1);
        assertEquals("请本周内完成", Store.str(stored("rf-9").getAsJsonArray("urgings").get(0).getAsJsonObject(), "content"));
    }

    @Test
    public void reporterDeletesAHazardNobodyHandledYet() throws Exception {
        ReformDetailsActivity details = open("owner", "ZG20261212010");
        // Record rf-10: the cancel button deletes the reform; once the details screen is
        // finishing, the record must be gone from the store.
        InspectionJobsTest.tap(details.findViewById(R.id.reformDetails_cancel_btn));
        TestServer.idleUntil(details::isFinishing);
        assertNull(stored("rf-10"));
    }

    @Test
    public void anAlarmOfAPointIsReportedAsAHazardWithoutPhotos() throws Exception {
        MainOwnerActivity home = AppDriver.login("owner", MainOwnerActivity.class);
        // An alarm reaches the create screen through 设备状态, then 用电监测系统, 2号配电箱, the tag 漏电电流 and
        // its "提交隐患" button.
        AppDriver.clickText(home, "设备状态");
        AppDriver.clickText(AppDriver.next(SystemListActivity.class), "用电监测系统");
        AppDriver.clickText(AppDriver.next(PowerConsumptionMonitoringActivity.class), "2号配电箱");
        DevcieMiddleInfoActivity device = AppDriver.next(DevcieMiddleInfoActivity.class);
        AppDriver.clickText(device, "漏电电流");
        AppDriver.waitText(device, "提交隐患");
        AppDriver.click(device, R.id.tagInfo_commit_btn);
        CreateReformActivity create = AppDriver.next(CreateReformActivity.class);
        AppDriver.type(create, R.id.createReform_info_edit, "漏电电流超限");
        // No photo is picked, unlike the owner's own report, and the submit must still succeed;
        // the title joins the tag name and the alarm, and the record points at pt-38 as
        // equipmentId.
        AppDriver.click(create, R.id.reform_commitToUp_btn);
        ReformDetailsActivity details = AppDriver.next(ReformDetailsActivity.class);
        AppDriver.waitText(details, "漏电电流-漏电超限隐患整改");
        assertEquals("漏电电流", text(details, R.id.device_tagName_txt));
        JsonObject reform = stored(details.getIntent().getStringExtra("reformId"));
        assertEquals("pt-38", Store.str(reform, "equipmentId"));
    }

    @Test
    public void aDeviceHazardShowsItsAlarmAndOpensEarlierReformsOfThePoint() throws Exception {
        ReformDetailsActivity details = open("company", "ZG20261211008");
        // Tapping the alarm text on a device hazard must open a second details screen, for an
        // earlier reform of the same point that is already finished.
        assertEquals("不利点压力", text(details, R.id.device_tagName_txt));
        AppDriver.clickText(details, "管网不利点压力低于下限");
        ReformDetailsActivity earlier = AppDriver.next(ReformDetailsActivity.class);
        AppDriver.waitText(earlier, "已完成");
        assertEquals("2026-11-20", text(earlier, R.id.reformDetals_finishTime_txt));
    }
}
