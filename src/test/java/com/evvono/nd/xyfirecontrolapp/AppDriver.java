package com.evvono.nd.xyfirecontrolapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizLogin.SplashActivity;
import com.evvono.nd.xyfirecontrolapp.launch.LaunchApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as a user does, from its start (SplashActivity) against the replacement server:
 * each screen that the app starts is created from the Intent the app sent.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Starts the app from its launcher activity, the privacy terms already accepted on an earlier start. */
    public static SplashActivity startApp() {
        TestServer.start();
        new PreferencesService().saveUserPrivacy(true);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Waits until the app starts the next screen, checks its class and opens it. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Class<A> expected) throws InterruptedException {
        Intent[] intent = new Intent[1];
        TestServer.idleUntil(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(intent[0].getComponent());
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return (A) Robolectric.buildActivity(expected, intent[0]).setup().get();
    }

    /** From the start: the login screen, the account's password, and the screen the app opens after it. */
    public static <A extends Activity> A login(String account, Class<A> home) throws InterruptedException {
        startApp();
        Activity login = next(com.evvono.nd.xyfirecontrolapp.bizLogin.LoginActivity.class);
        type(login, R.id.login_account_edit, account);
        type(login, R.id.login_password_edit, "123456");
        click(login, R.id.login_btn);
        return next(home);
    }

    /** Prints the screen's visible views with their ids and texts, to read what a job shows. */
    public static void show(Activity activity) {
        System.out.println("screen " + activity.getClass().getSimpleName() + ":");
        LaunchApp.dump(activity.getWindow().getDecorView(), 1);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }
}
