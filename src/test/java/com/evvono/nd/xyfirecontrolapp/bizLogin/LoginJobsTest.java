/*
 * Runs the app's start and login flows under Robolectric against the test server. It covers the
 * privacy dialog, the notification prompt, resetting a password with a text code, and the version
 * check. Depending on what changed, that check either offers a browser download or downloads the
 * update itself and offers to install it. Tests build real activities from SplashActivity or
 * AppDriver.startApp. They read the server store for values the app never shows, and edit stored
 * records to change what the server answers.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvono.nd.xyfirecontrolapp.AppDriver;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.TestServer;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainCompanyActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Scanner;
import java.util.zip.ZipFile;

import ndserver.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Test
    public void thePrivacyDialogLinksToThePolicy() throws Exception {
        TestServer.start();
        // With privacy not yet accepted, setting up the splash shows the privacy dialog whose link
        // is clicked below.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.user_privacy_txt).performClick();
        PrivacyActivity privacy = AppDriver.next(PrivacyActivity.class);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.app_title_txt)).getText().toString());
    }

    @Test
    public void withNotificationsOffTheStartAsksToTurnThemOn() throws Exception {
        TestServer.start();
        // Marks privacy as accepted so the splash skips the privacy dialog and reaches the
        // notification check.
        new PreferencesService().saveUserPrivacy(true);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("通知权限", ((TextView) ask.findViewById(R.id.dialog_title_txt)).getText().toString());
        ask.findViewById(R.id.dialog_OK_btn).performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The OK button opens the system's per-app notification settings for this package.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        // back from the settings with notifications on: the start goes on
        shadowOf(notifications).setNotificationsEnabled(true);
        // Pausing and resuming mimics coming back from the settings screen; with notifications now
        // on, the splash goes on to login.
        splash.pause().resume();
        AppDriver.next(LoginActivity.class);

        // declined: the start goes on as well
        shadowOf(notifications).setNotificationsEnabled(false);
        // A fresh splash brings the prompt again for the declined path.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_CANCEL_btn).performClick();
        AppDriver.next(LoginActivity.class);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentByText() throws Exception {
        AppDriver.startApp();
        LoginActivity login = AppDriver.next(LoginActivity.class);
        AppDriver.click(login, R.id.login_forget_txt);
        ForgetPassWordActivity forget = AppDriver.next(ForgetPassWordActivity.class);
        AppDriver.type(forget, R.id.forget_account_edit, "inspector");
        // This phone number does not belong to the account, so no code is sent and the mismatch
        // toast appears.
        AppDriver.type(forget, R.id.forget_phone_edit, "13800000009");
        AppDriver.click(forget, R.id.forget_getCode_txt);
        TestServer.idleUntil(() -> "账号与手机号不匹配".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.type(forget, R.id.forget_phone_edit, "13800000003");
        AppDriver.click(forget, R.id.forget_getCode_txt);
        TestServer.idleUntil(() -> "验证码已发送!".equals(ShadowToast.getTextOfLatestToast()));
        // While the countdown runs, the code button's text ends with the seconds unit.
        assertTrue(((TextView) forget.findViewById(R.id.forget_getCode_txt)).getText().toString().endsWith("秒"));

        // The code sent by text is read from the user's stored record.
        JsonObject user = Store.find(TestServer.start().store().list("users"), "account", "inspector");
        // Putting a digit in front gives a code that cannot match, so the wrong-code toast comes
        // first.
        AppDriver.type(forget, R.id.forget_code_edit, "1" + Store.str(user, "smsCode"));
        AppDriver.type(forget, R.id.forget_password_edit, "abc123");
        AppDriver.click(forget, R.id.forget_ok_btn);
        TestServer.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.type(forget, R.id.forget_code_edit, Store.str(user, "smsCode"));
        AppDriver.click(forget, R.id.forget_ok_btn);
        TestServer.idleUntil(() -> "密码重置成功!".equals(ShadowToast.getTextOfLatestToast()));
        // On success the reset screen finishes, which leaves the login screen opened earlier,
        // where the new password is then used.
        assertTrue(forget.isFinishing());

        AppDriver.type(login, R.id.login_account_edit, "inspector");
        AppDriver.type(login, R.id.login_password_edit, "abc123");
        AppDriver.click(login, R.id.login_btn);
        AppDriver.next(MainCompanyActivity.class);
    }

    @Test
    public void aNewerVersionOnTheServerLeadsToItsDownload() throws Exception {
        // Edits to this stored record are seen by the app's next version check, as every step
        // below relies on.
        JsonObject version = TestServer.start().store().object("appVersion");
        // a newer version name: the user may download it in the browser or go on
        version.addProperty("version", "2.1");
        AppDriver.startApp();
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("APP有新的版本v2.1,请下载体验!", ((TextView) dialog.findViewById(R.id.dialog_msg_txt)).getText().toString());
        ((Button) dialog.findViewById(R.id.dialog_OK_btn)).performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The download link is built on the server's base URL plus the download path and its
        // query.
        assertEquals(TestServer.start().url() + "MobileAppMgt/DownloadApp?mobileAppType=1&versionCode=0", browser.getDataString());
        AppDriver.startApp();
        // The wait compares against the old dialog rather than null, because a dialog from the
        // first start is already on record.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_CANCEL_btn).performClick();
        AppDriver.next(LoginActivity.class);

        // a newer version code: the app downloads it at once and offers to install it
        version.addProperty("versionCode", 22);
        // A newer versionCode takes the app to UpdateActivity instead of the download dialog.
        AppDriver.startApp();
        UpdateActivity update = AppDriver.next(UpdateActivity.class);
        TestServer.idleUntil(() -> "下载完成".equals(((TextView) update.findViewById(R.id.progress_txt)).getText().toString()));
        // The download is saved as update.apk in the activity's cache directory and opened as a
        // zip; its version.txt holds the name and the code, separated by a space.
        try (ZipFile apk = new ZipFile(new File(update.getCacheDir(), "update.apk"));
             Scanner content = new Scanner(apk.getInputStream(apk.getEntry("version.txt")), "UTF-8")) {
            assertEquals("2.1 22", content.nextLine());
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The install intent is started after the button's click returns, so the test peeks until
        // it appears before taking it.
        TestServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The install intent carries the Android package archive type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
