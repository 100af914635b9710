/*
 * Drives the app's screens under Robolectric the way a user would, for end-to-end tests against
 * TestServer's fresh server. startApp and login bring the app up. next turns each Intent the app
 * fires into a live activity, so every screen a test holds comes from the app's own navigation.
 * Taps go through tap, which first waits on TestServer.settle for requests and main-thread work to
 * finish, then idles the main looper so the click's posted work runs. The finders (first,
 * withText, row) walk the view tree and force RecyclerViews to lay out all their rows. Every
 * helper runs on the test thread and shares Robolectric's static application and main looper.
 */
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
        // Must run before the splash activity is built, so the app's statics and base url already
        // point at this test's server when its first screen sends requests.
        TestServer.start();
        new PreferencesService().saveUserPrivacy(true);
        // setup() runs the activity through create, start and resume in one call and returns the
        // live instance.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Waits until the app starts the next screen, checks its class and opens it. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Class<A> expected) throws InterruptedException {
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the polled Intent back out.
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so each call to next takes exactly
        // one started screen, in the order they were started. A screen started earlier and never
        // taken would come back here and fail the class check. idleUntil fails the test if nothing
        // is started within 10 seconds.
        TestServer.idleUntil(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(intent[0].getComponent());
        // Compares class names, so a run that skips a screen fails here. For example, expecting
        // LoginActivity when the app went straight to a home screen fails at this line.
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        // Building from the app's own Intent keeps its extras, so the new screen sees the
        // arguments the previous screen sent.
        return (A) Robolectric.buildActivity(expected, intent[0]).setup().get();
    }

    /** From the start: the login screen, the account's password, and the screen the app opens after it. */
    public static <A extends Activity> A login(String account, Class<A> home) throws InterruptedException {
        startApp();
        Activity login = next(com.evvono.nd.xyfirecontrolapp.bizLogin.LoginActivity.class);
        type(login, R.id.login_account_edit, account);
        // The same password is typed whatever account is passed, so every account a test logs in
        // with must have it on the server.
        type(login, R.id.login_password_edit, "123456");
        click(login, R.id.login_btn);
        // next keeps polling while the login request is answered, until the app starts the home
        // screen.
        return next(home);
    }

    /** Prints the screen's visible views with their ids and texts, to read what a job shows. */
    public static void show(Activity activity) {
        System.out.println("screen " + activity.getClass().getSimpleName() + ":");
        LaunchApp.dump(activity.getWindow().getDecorView(), 1);
    }

    /**
     * Sets the text at once, with no settle and no looper run. The view at id must be an EditText,
     * or the cast fails.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Gives a plain failure when the id is not in this screen's layout, instead of a
        // NullPointerException inside tap.
        assertNotNull(view);
        tap(view);
    }

    /** Taps as a user does: once the screen has loaded (and ButterKnife, which ignores taps until its main thread runs, takes taps again), and lets it run. */
    public static void tap(View view) {
        // Without this wait, a tap could land on a screen whose data has not arrived yet, or be
        // dropped while ButterKnife still ignores clicks.
        settle();
        view.performClick();
        // Runs the work the click posted, so the screen has reacted before the caller's next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void settle() {
        try {
            TestServer.settle();
        } catch (InterruptedException e) {
            // Turns the interrupt into an assertion failure, so tap and click need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    /** Lays a list out (all its rows) and returns the row view at the position, to read or tap it. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Measures at a width of 1080 and up to 100000 pixels tall (AT_MOST), so the list binds
        // every row instead of only those that fit a screen. For example, 10 rows of 200 px
        // measure 2000 px high and all 10 view holders exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // position must be below the adapter's item count; otherwise no holder is bound and there
        // is no itemView to return.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The content of the popup window shown last (the app's filter pickers). */
    public static View popup() {
        // This is the popup shown most recently, whether or not it is still showing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the entry with this text in the popup window shown last. */
    public static void choose(String text) {
        // Waits first so the popup's list has been filled before it is searched.
        settle();
        androidx.recyclerview.widget.RecyclerView list = popup().findViewById(R.id.screen_recycler);
        // Every row is laid out through row before its name is read, and the first exact match
        // wins.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View entry = row(list, i);
            if (text.equals(((android.widget.TextView) entry.findViewById(R.id.screen_name_txt)).getText().toString())) {
                // The click goes to the row's screen_layout child, the part of the row this helper
                // treats as the tap target, followed by one looper run.
                entry.findViewById(R.id.screen_layout).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no row's name equals text exactly.
        throw new AssertionError("no entry " + text);
    }

    /** Taps a filter and picks this choice in the popup it shows. */
    public static void pick(Activity activity, int id, String choice) {
        click(activity, id);
        choose(choice);
    }

    /** Sets the date/time dialog shown last to these values (year, month, ...) and chooses them. */
    public static void pickDate(int... values) {
        settle();
        // The latest dialog must be an AlertDialog, or the cast fails.
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<android.widget.NumberPicker> pickers = new java.util.ArrayList<>();
        // Walks the dialog's views breadth-first, so pickers are collected in tree order. For
        // example, with a year picker before a month picker, pickDate(2023, 3) sets year 2023 and
        // month 3.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(dialog.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof android.widget.NumberPicker) {
                pickers.add((android.widget.NumberPicker) v);
            } else if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        // The values fill pickers in order. Pickers without a value keep what they showed, and
        // more values than pickers throws IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) {
            pickers.get(i).setValue(values[i]);
        }
        // Confirms with the positive button. The looper run after it lets the dialog's listener
        // apply the choice.
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Adds a photo to a photo grid as a user does: taps its add tile and picks a file in the picker it opens. */
    public static void pickPhoto(Activity activity, int gridId) throws java.io.IOException {
        // Granting the permissions first lets the app's permission checks pass without a request
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        androidx.recyclerview.widget.RecyclerView grid = activity.findViewById(gridId);
        // The add tile is taken to be the grid's last item.
        row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.list_addview_item).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(picker);
        // The picker was also recorded as a plain started activity. Taking it here keeps a later
        // next call from seeing the picker as the next screen.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The nanoTime suffix gives each picked file its own name within a run.
        java.io.File photo = new java.io.File(activity.getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // Answers the picker's own Intent with RESULT_OK and the file's Uri, which is what the
        // activity's onActivityResult receives.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits (running the app's timers as time goes by) until the screen, laid out in full, shows this text; returns its view. */
    public static View waitText(Activity activity, String text) throws InterruptedException {
        View[] found = new View[1];
        TestServer.idleUntil(() -> {
            // Each poll moves the clock 100 ms forward, so delayed posts and timers fire as time
            // goes by.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            View root = activity.getWindow().getDecorView();
            // Unlike first, withText does not lay out lists itself. A list row counts only when it
            // fits inside this 20000-pixel layout of the whole window.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
            return (found[0] = withText(root, text)) != null;
        });
        return found[0];
    }

    /** Taps the view showing this text (or the nearest one around it that listens for taps). */
    public static void clickText(Activity activity, String text) throws InterruptedException {
        View view = waitText(activity, text);
        // Some ancestor of the matched view must have a click listener for this walk to end on a
        // view.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Taps the view showing this text under root, the rows of lists laid out in full (or the nearest one around it that takes taps). */
    public static void tapText(View root, String text) throws InterruptedException {
        View[] found = new View[1];
        // Each poll goes through first, which lays out list rows again, and idleUntil runs the
        // looper between polls.
        TestServer.idleUntil(() -> (found[0] = first(root, v -> v instanceof android.widget.TextView
                && text.equals(((android.widget.TextView) v).getText().toString()))) != null);
        View v = found[0];
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** The first shown view that matches, the rows of lists laid out in full. */
    public static View first(View root, java.util.function.Predicate<View> match) {
        // For a list, every adapter row is laid out through row and searched in order. The list
        // view itself is never tested against match.
        if (root instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) root;
            // A list with no adapter has no rows, so it yields null.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                View found = first(row(list, i), match);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        // A view that is not VISIBLE hides its whole subtree. Views are tested depth-first, parent
        // before its children.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = first(((android.view.ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The fragment of this type that the manager holds. */
    @SuppressWarnings("unchecked")
    public static <F extends androidx.fragment.app.Fragment> F fragment(androidx.fragment.app.FragmentManager manager, Class<F> type) {
        // Only fragments the manager currently holds are searched. The first instance of the type,
        // or of a subclass, wins.
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Same depth-first, visible-only search as first, matching TextView text exactly but without
     * laying out list rows.
     */
    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Hands the result that a screen finished with to the screen that started it for that result. */
    public static void back(Activity from, Activity to) {
        // from's own Intent is the one to started. receiveResult matches it against to's recorded
        // starts for a result, so to must have started from for a result. The result code and data
        // are whatever from set before finishing.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
