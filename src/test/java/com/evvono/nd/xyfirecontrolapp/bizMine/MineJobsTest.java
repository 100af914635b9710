/*
 * Robolectric tests for the jobs reached from the home screen's Mine tab: account details and
 * logout, the work-record cards each role sees, push and cache settings, the version check and
 * feedback. Each test logs in through AppDriver, finds the Mine tab's view with mine(), and taps
 * through screens with the tap helpers. Server-side effects are checked on TestServer's store, and
 * stored flags through PreferencesService.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.evvono.nd.xyfirecontrolapp.AppDriver;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.TestServer;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainCompanyActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainOwnerActivity;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.FireSafetyListActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.MineFragment;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectListActivity;
import com.evvono.nd.xyfirecontrolapp.bizLogin.ForgetPassWordActivity;
import com.evvono.nd.xyfirecontrolapp.bizLogin.LoginActivity;
import com.evvono.nd.xyfirecontrolapp.bizLogin.UpdateActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformProjectListActivity;
import com.evvono.nd.xyfirecontrolapp.bizTrain.TrainListActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Lets the tests read the token and push flag the app stores, and overwrite the token to force
     * a refused request.
     */
    private final PreferencesService preferences = new PreferencesService();

    @Test
    public void theMineTabShowsTheAccountAndLogsOut() throws Exception {
        // These values are the owner account's data held by the test server; the account screen
        // must show each one in its own field.
        View mine = mine(AppDriver.login("owner", MainOwnerActivity.class));
        tap(mine, R.id.mine_account_layout);
        AccountInfoActivity account = AppDriver.next(AccountInfoActivity.class);
        assertEquals("王业主", text(account, R.id.account_name_txt));
        assertEquals("13800000001", text(account, R.id.account_phone_txt));
        assertEquals("滨江路1号", text(account, R.id.account_address_txt));
        assertEquals("滨江置业有限公司", text(account, R.id.account_company_txt));
        assertEquals("业主单位法人", text(account, R.id.account_type_txt));

        tap(mine, R.id.main_logout_btn);
        AppDriver.next(LoginActivity.class);
        // Logging out must clear the stored token to the empty string.
        assertEquals("", preferences.getToken());
    }

    @Test
    public void eachWorkRecordCardOfTheRoleOpensItsList() throws Exception {
        // LinkedHashMap keeps insertion order, and cards are inserted in the same order as the
        // scan below, so the visible-card list can be compared in order.
        Map<Integer, Class<? extends Activity>> owner = new LinkedHashMap<>();
        owner.put(R.id.worklog_ownerInspect_card, InspectListActivity.class);
        owner.put(R.id.worklog_train_card, TrainListActivity.class);
        owner.put(R.id.worklog_reform_card, ReformProjectListActivity.class);
        owner.put(R.id.worklog_fireSafety_card, FireSafetyListActivity.class);
        Map<Integer, Class<? extends Activity>> company = new LinkedHashMap<>();
        company.put(R.id.worklog_order_card, WorkOrderListActivity.class);
        company.put(R.id.worklog_inspect_card, InspectListActivity.class);
        company.put(R.id.worklog_train_card, TrainListActivity.class);
        company.put(R.id.worklog_reform_card, ReformProjectListActivity.class);
        for (Map<Integer, Class<? extends Activity>> cards : asList(owner, company)) {
            // The map object itself selects the role: the owner map logs in as "owner" to
            // MainOwnerActivity, the company map as "company" to MainCompanyActivity.
            Class<? extends FragmentActivity> home = cards == owner ? MainOwnerActivity.class : MainCompanyActivity.class;
            View mine = mine(AppDriver.login(cards == owner ? "owner" : "company", home));
            tap(mine, R.id.mine_workLog_layout);
            WorkRecordActivity record = AppDriver.next(WorkRecordActivity.class);
            List<Integer> shown = new ArrayList<>();
            // Cards are scanned in one fixed order for both roles; for the owner only
            // ownerInspect, train, reform and fireSafety may be visible, and for the company only
            // order, inspect, train and reform.
            for (int card : new int[]{R.id.worklog_order_card, R.id.worklog_inspect_card, R.id.worklog_ownerInspect_card,
                    R.id.worklog_train_card, R.id.worklog_reform_card, R.id.worklog_fireSafety_card}) {
                if (record.findViewById(card).getVisibility() == View.VISIBLE) {
                    shown.add(card);
                }
            }
            // Fails if a card of the other role is visible or a card of this role is hidden.
            assertEquals(new ArrayList<>(cards.keySet()), shown);
            for (Map.Entry<Integer, Class<? extends Activity>> card : cards.entrySet()) {
                tap(record, card.getKey());
                Activity list = AppDriver.next(card.getValue());
                if (list instanceof InspectListActivity) {
                    // The default passed is the opposite of the expected value, so a missing extra
                    // fails: the company expects true (default false), the owner expects false
                    // (default true).
                    assertEquals(cards == company, list.getIntent().getBooleanExtra("isMaintenance", cards == owner));
                }
            }
            // Logging out before the next role makes the second login start from the login screen
            // again.
            tap(mine, R.id.main_logout_btn);
            AppDriver.next(LoginActivity.class);
        }
    }

    @Test
    public void thePushSwitchIsStoredAndARefusedChangeIsUndoneOnce() throws Exception {
        View mine = mine(AppDriver.login("company", MainCompanyActivity.class));
        tap(mine, R.id.mine_sysset_layout);
        SysSettingActivity settings = AppDriver.next(SysSettingActivity.class);
        SwitchCompat push = settings.findViewById(R.id.sysSet_msg_switch);
        // The test reads this record again after each change, so it expects the server to change
        // this same object.
        JsonObject user = TestServer.start().store().byId("users", "u-company");
        assertTrue(push.isChecked());
        push.performClick();
        // Both conditions are needed: the loading dialog closing shows the request finished, and
        // the stored push flag turning false shows the app kept the accepted change.
        TestServer.idleUntil(() -> !settings.loadingDialog.isShowing() && !preferences.getLoginIsGetPush());
        assertFalse(user.get("isGetPush").getAsBoolean());

        // With a token the server refuses, the next change must be undone: the switch goes back to
        // unchecked while the server record and the stored flag both stay false.
        preferences.save(PreferencesService.TOKEN, "expired");
        push.performClick();
        TestServer.idleUntil(() -> !push.isChecked() && !settings.loadingDialog.isShowing());
        assertFalse(user.get("isGetPush").getAsBoolean());
        assertFalse(preferences.getLoginIsGetPush());
    }

    @Test
    public void theSettingsClearTheCacheAndLeadToThePasswordReset() throws Exception {
        View mine = mine(AppDriver.login("owner", MainOwnerActivity.class));
        // 2048 bytes written to the cache directory make the shown size non-zero, so the check
        // that follows is meaningful and the cleaning has something to remove.
        Files.write(new File(mine.getContext().getCacheDir(), "cached.bin").toPath(), new byte[2048]);
        tap(mine, R.id.mine_sysset_layout);
        SysSettingActivity settings = AppDriver.next(SysSettingActivity.class);
        assertNotEquals("0K", text(settings, R.id.sysSet_cache_txt));
        tap(settings, R.id.sysSet_cleanCache_layout);
        // After cleaning, the cache size shows exactly "0K".
        assertEquals("0K", text(settings, R.id.sysSet_cache_txt));

        tap(settings, R.id.sysSet_changePsw_layout);
        AppDriver.next(ForgetPassWordActivity.class);
    }

    @Test
    public void aboutChecksForANewerVersion() throws Exception {
        View mine = mine(AppDriver.login("owner", MainOwnerActivity.class));
        tap(mine, R.id.mine_about_layout);
        AboutActivity about = AppDriver.next(AboutActivity.class);
        tap(about, R.id.about_version_layout);
        TestServer.idleUntil(() -> "已经是最新版本!".equals(ShadowToast.getTextOfLatestToast()));

        // The first check found no newer version; raising the server's version to 2.0.1 makes the
        // next check offer an update.
        JsonObject version = TestServer.start().store().object("appVersion");
        version.addProperty("version", "2.0.1");
        tap(about, R.id.about_version_layout);
        // The loading dialog is the latest dialog while the check runs, so a different latest
        // dialog means the update prompt is up.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != about.loadingDialog);
        assertEquals("APP有新的版本v2.0.1,请下载体验!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_txt)).getText().toString());
        // Confirming the prompt opens the update screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_OK_btn).performClick();
        AppDriver.next(UpdateActivity.class);
    }

    @Test
    public void helpLeadsToFeedbackThatNeedsContentAndAPhoneNumber() throws Exception {
        View mine = mine(AppDriver.login("owner", MainOwnerActivity.class));
        tap(mine, R.id.mine_help_layout);
        tap(AppDriver.next(HelpActivity.class), R.id.about_feedback_layout);
        FeedbackActivity feedback = AppDriver.next(FeedbackActivity.class);
        // Validation order: empty content is refused first, then "1380000" (7 digits) is refused
        // as a phone number, then the 11-digit "13800000001" is accepted and the screen finishes.
        tap(feedback, R.id.feedback_btn);
        assertEquals("请填写反馈内容!", ShadowToast.getTextOfLatestToast());
        AppDriver.type(feedback, R.id.feedback_content_edit, "巡检记录无法导出");
        AppDriver.type(feedback, R.id.feedback_phone_edit, "1380000");
        tap(feedback, R.id.feedback_btn);
        assertEquals("请输入正确的手机号码!", ShadowToast.getTextOfLatestToast());
        AppDriver.type(feedback, R.id.feedback_phone_edit, "13800000001");
        tap(feedback, R.id.feedback_btn);
        assertEquals("反馈成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    /** The home's Mine tab. */
    private static View mine(FragmentActivity home) {
        // The Mine tab is page 3 of the home pager, and the pager id depends on which home it is.
        ViewPager pager = home.findViewById(home instanceof MainOwnerActivity ? R.id.owner_home_vPage : R.id.company_home_vPage);
        pager.setCurrentItem(3);
        // Returns the view of the first attached MineFragment, so taps and lookups stay inside
        // that tab.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        // Reached only when no MineFragment is attached, which fails the test.
        throw new AssertionError("no Mine tab");
    }

    /** Taps a view, then lets the app's main thread run (ButterKnife takes the next tap only after that). */
    private static void tap(View root, int id) {
        // findViewById searches only below root, so an id is resolved inside the given tab or
        // window.
        AppDriver.tap(root.findViewById(id));
    }

    private static void tap(android.app.Activity activity, int id) {
        // Searching from the decor view covers the activity's whole window.
        tap(activity.getWindow().getDecorView(), id);
    }

    private static String text(android.app.Activity activity, int id) {
        // Fails with a ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
