/*
 * Robolectric tests for the company's project screens: the project list, a project's info page
 * with its summary, alarms, status rows and work lists, a control switch guarded by a password,
 * and the IoT project list with search. Static helpers log in and reach the list or the info page,
 * and they count adapter items and open orders in TestServer's store. The IoT test reuses these
 * helpers.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj;

import static com.evvono.nd.xyfirecontrolapp.AppDriver.clickText;
import static com.evvono.nd.xyfirecontrolapp.AppDriver.waitText;
import static org.junit.Assert.assertEquals;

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
import com.evvono.nd.xyfirecontrolapp.bizHome.MainCompanyActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.RealAlarmActivity;
import com.evvono.nd.xyfirecontrolapp.bizSystem.SystemListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProjectJobsTest {

    static int size(RecyclerView list) {
        // Counts the items in the adapter's data list, not the rows laid out, so items off screen
        // count too.
        return ((BaseAdapter<?>) list.getAdapter()).getList().size();
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int openOrders() {
        int count = 0;
        // Counts work orders of project p-1 with status "10"; each order needs both fields,
        // because JsonObject.get returns null for a missing field and the chained call would then
        // fail.
        for (com.google.gson.JsonElement e : TestServer.start().store().list("workOrders")) {
            count += "p-1".equals(e.getAsJsonObject().get("projectId").getAsString()) && "10".equals(e.getAsJsonObject().get("status").getAsString()) ? 1 : 0;
        }
        return count;
    }

    /** From the start: the company's home, its "管辖项目" card (or the IoT count), the project list. */
    static ProjectListActivity projectList(int entry) throws InterruptedException {
        // The entry id chooses the route: the project card lists all projects, the IoT count lists
        // only IoT ones.
        MainCompanyActivity home = AppDriver.login("company", MainCompanyActivity.class);
        AppDriver.click(home, entry);
        return AppDriver.next(ProjectListActivity.class);
    }

    static ProjectInfoActivity projectInfo(String name) throws InterruptedException {
        // Opens the info page of the project whose name is tapped.
        clickText(projectList(R.id.main_project_layout), name);
        return AppDriver.next(ProjectInfoActivity.class);
    }

    @Test
    public void theProjectListOpensAProjectInfoPageWithItsSummaryAlarmsStatusAndMenu() throws Exception {
        ProjectListActivity list = projectList(R.id.main_project_layout);
        waitText(list, "科技园A座");
        // All three projects of the company are listed.
        assertEquals(3, size(list.findViewById(R.id.project_recycler)));
        // Climbing two parents from the name text reaches the row that holds that project's type
        // label.
        assertEquals("物联未接入", text((View) waitText(list, "滨江花园二期").getParent().getParent(), R.id.prj_type_txt));
        clickText(list, "滨江大厦");
        ProjectInfoActivity page = AppDriver.next(ProjectInfoActivity.class);
        View window = page.getWindow().getDecorView();
        waitText(page, "滨江路1号");
        assertEquals("维保单位：安消维保服务有限公司", text(window, R.id.prjInfo_company_txt));
        // The alarm total and the alarm list load separately, so the test waits for both; the list
        // holds 5 rows while the total reads 8.
        TestServer.idleUntil(() -> "8".equals(text(window, R.id.prjInfo_alarmTotal_txt))
                && size(page.findViewById(R.id.prjInfo_realAlarm_recycler)) == 5);
        assertEquals("2", text(window, R.id.prjInfo_faultNum_txt));
        waitText(page, "消火栓泵启停控制");
        AppDriver.tapText(page.findViewById(R.id.prjInfo_work_title_recycler), "维修工单");
        // The bottom list shows at most 10 orders, so the expected size is min(10, open orders):
        // 14 open orders give 10, 3 give 3.
        TestServer.idleUntil(() -> size(page.findViewById(R.id.prjInfo_bottom_recycler)) == Math.min(10, openOrders()));
        clickText(page, "设备状态");
        AppDriver.next(SystemListActivity.class);
        AppDriver.click(page, R.id.prjInfo_faultNum_layout);
        // The fault count opens the real-alarm list filtered to event type 4 only.
        assertEquals("[4]", AppDriver.next(RealAlarmActivity.class).getIntent().getSerializableExtra("eventTypes").toString());
    }

    static Switch pumpSwitch(ProjectInfoActivity page) {
        // Finds the pump's row by its name text and returns that row's switch; it fails if the row
        // is not shown.
        android.view.ViewGroup rows = page.findViewById(R.id.prjInfo_siteStatus_layout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("消火栓泵启停控制".equals(text(rows.getChildAt(i), R.id.control_tag_name_txt))) {
                return rows.getChildAt(i).findViewById(R.id.control_tag_switch);
            }
        }
        throw new AssertionError("no pump row");
    }

    @Test
    public void aSiteSwitchOnTheProjectPageAsksForTheControlPasswordThenWrites() throws Exception {
        ProjectInfoActivity page = projectInfo("滨江大厦");
        // The pump point's record, read after the second click to see the value written.
        JsonObject pump = TestServer.start().store().byId("points", "pt-4");
        waitText(page, "消火栓泵启停控制");
        pumpSwitch(page).performClick();
        // The first click brings up a dialog with a password field; the wait also requires that
        // field so that another dialog does not satisfy it.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_password_edit) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_password_edit)).setText("8888");
        dialog.findViewById(R.id.dialog_OK_btn).performClick();
        // The loading dialog closing marks the end of the password request.
        TestServer.idleUntil(() -> !page.loadingDialog.isShowing());
        // the page reloads the states after the password: the switch shows the stored value again
        TestServer.idleUntil(() -> !pumpSwitch(page).isChecked());
        // Only this second click, made after the password was accepted, writes the new state.
        pumpSwitch(page).performClick();
        // The server's point stores "1" once the write is done, and the page then shows the
        // started state.
        TestServer.idleUntil(() -> "1".equals(pump.get("rv").getAsString()));
        waitText(page, "启动");
    }

    @Test
    public void iotProjectsAndTheProjectSearch() throws Exception {
        // Entering through the IoT count lists only 2 of the 3 projects.
        ProjectListActivity list = projectList(R.id.main_companyProJoin_txt);
        waitText(list, "科技园A座");
        assertEquals(2, size(list.findViewById(R.id.project_recycler)));
        AppDriver.click(list, R.id.project_search_txt);
        ProjectSearchActivity search = AppDriver.next(ProjectSearchActivity.class);
        // A search for part of a name returns the one matching project.
        AppDriver.type(search, R.id.projectSearch_edit, "科技");
        AppDriver.click(search, R.id.projectSearch_btn);
        waitText(search, "科技园A座");
        assertEquals(1, size(search.findViewById(R.id.project_recycler)));
        clickText(search, "科技园A座");
        ProjectInfoActivity page = AppDriver.next(ProjectInfoActivity.class);
        clickText(page, "设备状态");
        SystemListActivity systems = AppDriver.next(SystemListActivity.class);
        waitText(systems, "地下泵房");
        // findViewById returns the first matching view in the window, so this reads the first
        // system row's online state.
        assertEquals("离线", text(systems.getWindow().getDecorView(), R.id.sys_onlineState_txt));
    }
}
