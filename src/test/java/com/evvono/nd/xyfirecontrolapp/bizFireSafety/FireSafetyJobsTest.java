/*
 * Tests the fire-safety check jobs, each started from the app's launch against a fresh replacement
 * server. They cover creating a check from a template, starting it, filling an item with photos
 * and finishing it, filtering the check list, role limits and refusal of an empty photo. The
 * @Before method edits the server's owner user, so every test sees the same project roles, and
 * assertions read the server's store directly through stored. The local helpers differ from
 * AppDriver's: press clicks without settling first, choose keeps reopening a picker until its
 * choices load, and waitFor polls a subtree for a text. The h1600dp qualifier runs every test on a
 * tall screen.
 */
package com.evvono.nd.xyfirecontrolapp.bizFireSafety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.AppDriver;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.TestServer;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainCompanyActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainOwnerActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.WorkFragment;
import com.evvono.nd.xyfirecontrolapp.bizHome.resultBean.PushMsgBean;
import com.evvono.nd.xyfirecontrolapp.bizLogin.SplashActivity;
import com.evvono.nd.xyfirecontrolapp.bizWork.fragment.FireSafetyFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import ndserver.Store;

/** The fire-safety jobs, from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FireSafetyJobsTest {

    /** The owner is security administrator (210) of p-1 and inspection manager (220) of p-2. */
    @Before
    public void ownerRoles() throws Exception {
        // This start call creates the test's fresh server. Later start calls in the test return
        // the same server, so this in-place edit of the stored user lasts the whole test.
        JsonObject owner = TestServer.start().store().byId("users", "u-owner");
        JsonObject roles = new JsonObject();
        roles.addProperty("p-1", "210");
        roles.addProperty("p-2", "220");
        // Replaces any projectRoles the user already had.
        owner.add("projectRoles", roles);
    }

    @Test
    public void ownerCreatesACheckFromATemplateAndTheWorkTabListShowsIt() throws Exception {
        MainOwnerActivity home = ownerHome();
        // The bottom bar's second child is the tab that shows WorkFragment.
        press(((ViewGroup) home.findViewById(R.id.mainOwner_bottomBar_layout)).getChildAt(1));
        WorkFragment work = AppDriver.fragment(home.getSupportFragmentManager(), WorkFragment.class);
        AppDriver.tapText(work.getView().findViewById(R.id.work_title_recycler), "防火检查");
        // The check list is a child fragment inside WorkFragment, so it is looked up in the work
        // fragment's own manager.
        View list = AppDriver.fragment(work.getChildFragmentManager(), FireSafetyFragment.class).getView();
        waitFor(list, "12月12日防火巡查");

        press(work.getView().findViewById(R.id.app_title_companyAdd_img));
        // The add icon opens a dialog, and its fire-inspection entry starts the create screen.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.button_fire_inspect_layout));
        CreateFireSafetyActivity create = AppDriver.next(CreateFireSafetyActivity.class);
        waitFor(create.findViewById(R.id.createFireSafety_project_txt), "滨江大厦");
        choose(create.findViewById(R.id.createFireSafety_template_txt), "每日防火巡查表");
        // The nanoTime suffix makes the name unique, so stored(name) finds only this check.
        String name = "新建巡查" + System.nanoTime();
        AppDriver.type(create, R.id.createFireSafety_name_edit, name);
        press(create.findViewById(R.id.createFireSafety_time_txt));
        // Accepts the date dialog's preset value unchanged.
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        AppDriver.type(create, R.id.createFireSafety_period_edit, "7");
        press(create.findViewById(R.id.createFireSafety_commit_btn));
        TestServer.idleUntil(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        // The create screen closes itself after the success toast.
        assertTrue(create.isFinishing());

        JsonObject check = stored(name);
        // The expected end date is today plus the 7 typed as the period. A check created on day D
        // must end on D+7, formatted yyyy-MM-dd.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 7);
        assertEquals("p-1", Store.str(check, "projectId"));
        assertEquals("0", Store.str(check, "status"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()), Store.str(check, "endTime"));
        // The chosen template's two items are copied into the check as tasks.
        assertEquals(2, check.getAsJsonArray("tasks").size());
        // The work tab's list, found before creating, must pick up the new check.
        waitFor(list, name);
    }

    @Test
    public void ownerOpensACheckFromTheHomeAndStartsIt() throws Exception {
        MainOwnerActivity home = ownerHome();
        AppDriver.tapText(home.findViewById(R.id.mainOwner_work_title_recycler), "防火检查");
        AppDriver.tapText(home.findViewById(R.id.mainOwner_bottom_recycler), "12月12日防火巡查");
        FireSafetyDetailsActivity details = AppDriver.next(FireSafetyDetailsActivity.class);
        waitFor(details.findViewById(R.id.fireSafety_task_recycler), "2.灭火器是否在位完好");
        // Before the check starts, the first item's edit button is hidden.
        assertEquals(View.GONE, editButton(details, 0).getVisibility());

        AppDriver.tapText(details.findViewById(R.id.fireSafety_next_btn), "开始检查");
        TestServer.idleUntil(() -> "检查已开始".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(details.findViewById(R.id.fireSafety_state_txt), "检查中");
        waitFor(details.findViewById(R.id.fireSafety_next_btn), "完成检查");
        assertEquals(View.VISIBLE, editButton(details, 0).getVisibility());
        // Starting is recorded on the stored check: its status and the user leading it.
        assertEquals("10", Store.str(stored("12月12日防火巡查"), "status"));
        assertEquals("u-owner", Store.str(stored("12月12日防火巡查"), "ownerLeadingUserId"));

        // the server finishes a check only when every item is filled
        press(details.findViewById(R.id.fireSafety_next_btn));
        TestServer.idleUntil(() -> "还有检查项未填写".equals(ShadowToast.getTextOfLatestToast()));
        // The refused finish leaves the stored status as it was.
        assertEquals("10", Store.str(stored("12月12日防火巡查"), "status"));
    }

    @Test
    public void aPushMessageOpensACheckWhoseLastItemIsFilledWithPhotosAndTheCheckFinished() throws Exception {
        AppDriver.login("owner", MainOwnerActivity.class);
        // The check is opened from a push message while the owner is logged in.
        FireSafetyDetailsActivity details = openByPush("fs-1", MainOwnerActivity.class);
        waitFor(details.findViewById(R.id.fireSafety_state_txt), "检查中");
        waitFor(details.findViewById(R.id.fireSafety_task_recycler), "2.灭火器是否在位完好");

        // Edits the second item, row index 1.
        press(editButton(details, 1));
        FireSafetyResultActivity result = AppDriver.next(FireSafetyResultActivity.class);
        assertEquals("灭火器是否在位完好", ((TextView) result.findViewById(R.id.fireSafetyResult_name_txt)).getText().toString());
        AppDriver.type(result, R.id.fireSafetyResult_situation_edit, "3楼1具灭火器压力不足");
        AppDriver.type(result, R.id.fireSafetyResult_measures_edit, "已更换");
        // Both photos are 3 bytes long. The empty-photo test below uses 0 bytes.
        pickPhoto(result, R.id.fireSafetyResult_img_recycler, "before.jpg", 3);
        pickPhoto(result, R.id.fireSafetyResult_endImg_recycler, "after.jpg", 3);
        press(result.findViewById(R.id.fireSafetyResult_commit_btn));
        TestServer.idleUntil(result::isFinishing);
        // The result screen ends with RESULT_OK, which its opener reads to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());

        JsonObject task = stored("12月10日防火巡查").getAsJsonArray("tasks").get(1).getAsJsonObject();
        assertEquals("3楼1具灭火器压力不足", Store.str(task, "situation"));
        // Stored file paths end with the picked file names, one for the photo grid before the fix
        // and one for the grid after it.
        assertTrue(task.getAsJsonArray("fileList").get(0).getAsString().endsWith("before.jpg"));
        assertTrue(task.getAsJsonArray("fileListAtEnd").get(0).getAsString().endsWith("after.jpg"));
        // The result is handed to the details screen directly, with request code 1001, so it
        // reloads its items and shows the new situation text.
        details.onActivityResult(1001, Activity.RESULT_OK, null);
        waitFor(details.findViewById(R.id.fireSafety_task_recycler), "3楼1具灭火器压力不足");

        AppDriver.tapText(details.findViewById(R.id.fireSafety_next_btn), "完成检查");
        TestServer.idleUntil(() -> "检查已完成".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(details.findViewById(R.id.fireSafety_state_txt), "已完成");
        assertEquals(View.GONE, details.findViewById(R.id.fireSafety_next_btn).getVisibility());
        // Finishing the check stores a report path ending in .pdf.
        assertTrue(Store.str(stored("12月10日防火巡查"), "reportPath").endsWith(".pdf"));
    }

    @Test
    public void theCheckListFiltersByTypeStateProjectAndMonth() throws Exception {
        MainOwnerActivity home = ownerHome();
        AppDriver.tapText(home.findViewById(R.id.mainOwner_work_title_recycler), "防火检查");
        AppDriver.tapText(home.findViewById(R.id.mainOwner_bottom_recycler), "查看更多");
        FireSafetyListActivity list = AppDriver.next(FireSafetyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.fireSafety_recycler);
        waitFor(rows, "11月月度防火检查");
        waitFor(rows, "12月12日防火巡查");
        // A check of another project is absent from the unfiltered list.
        assertNull(find(rows, "科技园12月防火检查"));

        choose(list.findViewById(R.id.fireSafety_typeSelect_txt), "每月防火检查");
        TestServer.idleUntil(() -> find(rows, "12月12日防火巡查") == null);
        assertNotNull(find(rows, "12月月度防火检查"));
        press(list.findViewById(R.id.fireSafety_stateSelect_txt));
        // The state filter's popup takes a choice, then applies it with the confirm entry.
        AppDriver.tapText(latestPopup().getContentView(), "已完成");
        AppDriver.tapText(latestPopup().getContentView(), "确定");
        TestServer.idleUntil(() -> find(rows, "12月月度防火检查") == null);
        assertNotNull(find(rows, "11月月度防火检查"));
        press(list.findViewById(R.id.fireSafety_stateSelect_txt));
        // Reset clears the state filter, so checks of every state come back.
        AppDriver.tapText(latestPopup().getContentView(), "重置");
        waitFor(rows, "12月月度防火检查");
        choose(list.findViewById(R.id.fireSafety_proSelect_txt), "滨江大厦");
        // Neither monthly check belongs to this project, so both leave the list.
        TestServer.idleUntil(() -> find(rows, "12月月度防火检查") == null && find(rows, "11月月度防火检查") == null);
        choose(list.findViewById(R.id.fireSafety_proSelect_txt), "滨江花园二期");
        waitFor(rows, "12月月度防火检查");
        press(list.findViewById(R.id.fireSafety_timeSelect_txt));
        // Sets year 2026 and month 11 in the month dialog.
        AppDriver.pickDate(2026, 11);
        TestServer.idleUntil(() -> find(rows, "12月月度防火检查") == null);
        // Only one check remains under the type, project and month filters.
        assertEquals(1, rows.getAdapter().getItemCount());
        AppDriver.tapText(rows, "11月月度防火检查");
        FireSafetyDetailsActivity details = AppDriver.next(FireSafetyDetailsActivity.class);
        waitFor(details.findViewById(R.id.fireSafety_task_recycler), "3.消防控制室值班记录是否完整");
        assertEquals("已完成", ((TextView) details.findViewById(R.id.fireSafety_state_txt)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.fireSafety_next_btn).getVisibility());
    }

    @Test
    public void onlyTheProjectRolesMayCreateStartOrFillChecks() throws Exception {
        // the server refuses a check in a project where the owner is not security administrator,
        // and the home page of such a project offers no create entry
        MainOwnerActivity home = ownerHome();
        // The title bar is the title text's parent; the add icon is looked up inside it.
        View title = (View) home.findViewById(R.id.owner_main_title_txt).getParent();
        press(title.findViewById(R.id.app_title_companyAdd_img));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.button_fire_inspect_layout));
        CreateFireSafetyActivity create = AppDriver.next(CreateFireSafetyActivity.class);
        choose(create.findViewById(R.id.createFireSafety_project_txt), "滨江花园二期");
        choose(create.findViewById(R.id.createFireSafety_template_txt), "每月防火检查表");
        AppDriver.type(create, R.id.createFireSafety_name_edit, "无权新建");
        press(create.findViewById(R.id.createFireSafety_time_txt));
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        AppDriver.type(create, R.id.createFireSafety_period_edit, "30");
        press(create.findViewById(R.id.createFireSafety_commit_btn));
        TestServer.idleUntil(() -> "您在该项目中无权新建防火检查".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal stored nothing, so no check has this name.
        assertNull(stored("无权新建"));
        // Switching the home page's project through the title picker saves the user's role in that
        // project.
        choose(home.findViewById(R.id.owner_main_title_txt), "滨江花园二期");
        TestServer.idleUntil(() -> "220".equals(new PreferencesService().getLoginUserInProjectRole()));
        press(title.findViewById(R.id.app_title_companyAdd_img));
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.button_fire_inspect_layout).getVisibility());

        // a maintenance company user sees a check but may neither start it nor fill its items
        new PreferencesService().save(PreferencesService.TOKEN, "");
        AppDriver.login("company", MainCompanyActivity.class);
        FireSafetyDetailsActivity details = openByPush("fs-5", MainCompanyActivity.class);
        waitFor(details.findViewById(R.id.fireSafety_task_recycler), "1.消防设施运行是否正常");
        assertEquals(View.GONE, details.findViewById(R.id.fireSafety_next_btn).getVisibility());
        // The company user sees neither the start or finish button nor the item edit buttons.
        assertEquals(View.GONE, editButton(details, 0).getVisibility());
    }

    @Test
    public void anEmptyPhotoIsRefusedAndNothingIsStored() throws Exception {
        AppDriver.login("owner", MainOwnerActivity.class);
        FireSafetyDetailsActivity details = openByPush("fs-6", MainOwnerActivity.class);
        waitFor(details.findViewById(R.id.fireSafety_task_recycler), "1.消防通道、安全出口是否畅通");
        press(editButton(details, 0));
        FireSafetyResultActivity result = AppDriver.next(FireSafetyResultActivity.class);
        assertEquals("畅通", ((TextView) result.findViewById(R.id.fireSafetyResult_situation_edit)).getText().toString());
        AppDriver.type(result, R.id.fireSafetyResult_situation_edit, "改写");
        // A 0-byte photo is picked, and the upload must fail.
        pickPhoto(result, R.id.fireSafetyResult_img_recycler, "empty.jpg", 0);
        press(result.findViewById(R.id.fireSafetyResult_commit_btn));
        TestServer.idleUntil(() -> "部分图片上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!result.isFinishing());
        // The stored situation keeps its old text, so nothing from the refused save was written.
        assertEquals("畅通", Store.str(stored("12月13日防火巡查").getAsJsonArray("tasks").get(0).getAsJsonObject(), "situation"));
    }

    /** Logs the owner in and waits until the home page has saved the role in its first project. */
    private static MainOwnerActivity ownerHome() throws Exception {
        MainOwnerActivity home = AppDriver.login("owner", MainOwnerActivity.class);
        // Role "210" is the one the @Before method gives the owner in p-1. Waiting for it means
        // the home page has loaded that project.
        TestServer.idleUntil(() -> "210".equals(new PreferencesService().getLoginUserInProjectRole()));
        return home;
    }

    /** A push message of type 20 tapped while logged in: the app starts and opens the check. */
    private static FireSafetyDetailsActivity openByPush(String id, Class<? extends Activity> home) throws Exception {
        // Gson builds the PushMsgBean from JSON, so the extra is the app's own type with the check
        // id as businessId.
        PushMsgBean push = new Gson().fromJson("{\"pushDataType\":20,\"businessId\":\"" + id + "\"}", PushMsgBean.class);
        Robolectric.buildActivity(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("pushMsg", push)).setup();
        // The app shows its home screen first, then opens the check from the push.
        AppDriver.next(home);
        return AppDriver.next(FireSafetyDetailsActivity.class);
    }

    /** Picks a photo of the given size through the photo grid's add cell (the system picker answers). */
    private static void pickPhoto(Activity activity, int grid, String name, int size) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File photo = new File(activity.getCacheDir(), name);
        // Writes size zero bytes, so the photo's length is exactly size.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[size]);
        }
        // Here the add cell is the grid's first child, unlike AppDriver.pickPhoto, which takes the
        // grid's last row.
        press(((ViewGroup) activity.findViewById(grid)).getChildAt(0).findViewById(R.id.list_addview_item));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // No looper run follows; the caller's next press runs the work this result posted.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static View editButton(FireSafetyDetailsActivity details, int row) {
        // getChildAt sees only laid-out children, so the row must be on screen.
        return ((ViewGroup) details.findViewById(R.id.fireSafety_task_recycler)).getChildAt(row).findViewById(R.id.fireSafety_item_btn);
    }

    private static JsonObject stored(String name) {
        Store store = TestServer.start().store();
        // Reads under the store's lock. find returns null when no check has the name, which the
        // refusal test relies on.
        synchronized (store) {
            return Store.find(store.list("fireSafetyChecks"), "name", name);
        }
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the opener until its choices have loaded, then the choice. */
    private static void choose(View opener, String value) throws InterruptedException {
        // Each poll succeeds once the latest popup is showing and holds the value. Otherwise it
        // clicks the opener again, since a popup opened before its choices loaded lacks the value.
        TestServer.idleUntil(() -> {
            PopupWindow popup = latestPopup();
            if (popup != null && popup.isShowing() && find(popup.getContentView(), value) != null) {
                return true;
            }
            opener.performClick();
            return false;
        });
        AppDriver.tapText(latestPopup().getContentView(), value);
    }

    private static View waitFor(View root, String text) throws InterruptedException {
        // Returns root, not the match, so the caller can chain more waits on the same view.
        TestServer.idleUntil(() -> find(root, text) != null);
        return root;
    }

    /** A click, then the main looper runs (ButterKnife takes no second click before that). */
    private static void press(View v) throws InterruptedException {
        v.performClick();
        // A condition that is already true makes idleUntil run the main looper once and return at
        // once. Unlike AppDriver.tap, this does not wait for requests in flight.
        TestServer.idleUntil(() -> true);
    }

    private static View find(View root, String text) {
        // Matches TextView text exactly, with list rows laid out by first.
        return AppDriver.first(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }
}
