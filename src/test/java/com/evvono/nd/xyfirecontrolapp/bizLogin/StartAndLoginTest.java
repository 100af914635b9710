/*
 * Robolectric tests that drive the app against the in-process TestServer through startup and
 * login. They cover the privacy dialog on first start, routing the owner and company accounts to
 * their own home screens, reusing or rejecting a saved token at start, and the toasts for a
 * refused login. AppDriver launches and waits for screens, and PreferencesService reads back what
 * the app stored, so each test can check both the screen reached and the saved state.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.evvono.nd.xyfirecontrolapp.AppDriver;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.TestServer;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainCompanyActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainOwnerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    /**
     * Reads and writes the same stored preferences the app uses, so tests can inspect or overwrite
     * the token and user type between steps.
     */
    private final PreferencesService preferences = new PreferencesService();

    @Test
    public void firstStartAsksForThePrivacyTermsThenChecksTheVersionAndOpensLogin() throws Exception {
        // The server is started before the splash activity is set up, so it is already running
        // when the splash screen begins its work.
        TestServer.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The privacy dialog is the latest dialog Robolectric recorded; its OK button is what lets
        // the flow reach the login screen and store the consent checked below.
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        ((Button) privacy.findViewById(R.id.dialog_OK_btn)).performClick();

        AppDriver.next(LoginActivity.class);
        assertTrue(preferences.getUserPrivacy());
    }

    @Test
    public void ownerAndCompanyUsersLogInToTheirOwnHome() throws Exception {
        AppDriver.login("owner", MainOwnerActivity.class);
        // After login the stored user type is "20" for the owner account and "10" for the company
        // account, as the two asserts pin down.
        assertEquals("20", preferences.getLoginUserType());

        // Clearing the token first matters: the next test shows that a saved token logs in again
        // at start, which would skip the company login.
        preferences.save(PreferencesService.TOKEN, "");
        AppDriver.login("company", MainCompanyActivity.class);
        assertEquals("10", preferences.getLoginUserType());
    }

    @Test
    public void aSavedTokenLogsInAtStartAndAnExpiredOneLeadsToLogin() throws Exception {
        AppDriver.login("company", MainCompanyActivity.class);
        AppDriver.startApp();
        AppDriver.next(MainCompanyActivity.class);

        // The server refuses the token "expired", so the start must fall back to the login screen
        // instead of the company home.
        preferences.save(PreferencesService.TOKEN, "expired");
        AppDriver.startApp();
        AppDriver.next(LoginActivity.class);
    }

    @Test
    public void aRefusedLoginShowsWhy() throws Exception {
        AppDriver.startApp();
        LoginActivity login = AppDriver.next(LoginActivity.class);
        AppDriver.type(login, R.id.login_account_edit, "owner");
        AppDriver.type(login, R.id.login_password_edit, "wrong");
        AppDriver.click(login, R.id.login_btn);
        // The refusal comes back from the server, so the test waits for the toast instead of
        // reading it right after the click.
        TestServer.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        AppDriver.type(login, R.id.login_account_edit, "newuser");
        AppDriver.type(login, R.id.login_password_edit, "123456");
        AppDriver.click(login, R.id.login_btn);
        TestServer.idleUntil(() -> "该账号未关联任何项目!".equals(ShadowToast.getTextOfLatestToast()));
        // An account linked to no project is refused even with a valid password, and no token is
        // kept for it.
        assertEquals("", preferences.getToken());
    }
}
