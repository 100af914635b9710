/*
 * Serves two entry points that share one switch, the nd.api.url system property. main starts the
 * server itself, sets the property and runs launch through JUnitCore. launch, when run directly,
 * starts the test server only if that property is unset. After the app has idled, dump prints the
 * visible views, and the decor plus any showing dialog are drawn into one bitmap before it is
 * saved.
 */
package com.evvono.nd.xyfirecontrolapp.launch;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvono.nd.xyfirecontrolapp.TestServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import ndserver.NDServer;

/**
 * "Starts the app" in Robolectric: starts the replacement server on a free loopback port, points the
 * app at it (nd.api.url), launches the manifest's MAIN/LAUNCHER activity, lets it run for a while,
 * prints the visible view tree and writes target/launch/<Activity>.png. Run with
 *   mvn -q test-compile exec:exec@launch        (or: mvn -q test -Dtest=LaunchApp)
 * Not picked up by a plain `mvn test` (name does not match Surefire's *Test patterns).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    /**
     * Failures print their stack traces to stderr, and the exit status is 0 only when every test
     * passed, so scripts can check it.
     */
    public static void main(String[] args) throws Exception {
        NDServer server = NDServer.startDefault();
        // The property is set before JUnitCore runs, so launch sees it and skips starting the test
        // server.
        System.setProperty("nd.api.url", server.url());
        System.out.println("replacement server at " + server.url());
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        if (System.getProperty("nd.api.url") == null) {
            System.out.println("replacement server at " + TestServer.start().url());
        }
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity matches, and the assertion turns
        // that into a readable failure.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("launching " + cls.getName());
        // setup() drives create, start, postCreate, resume and visible, so the window is laid out
        // before the waiting loop.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();

        // With the default 3000 ms, each pass idles 50 ms of looper time and sleeps 50 ms, giving
        // at most about 60 passes.
        long waitMs = Long.getLong("launch.waitMs", 3000);
        long end = System.currentTimeMillis() + waitMs;
        while (System.currentTimeMillis() < end) { // let background work (network, Rx) land on the main thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }

        Activity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        System.out.println("title: " + activity.getTitle());
        dump(decor, 0);
        // getNextStartedActivity removes the intent it returns, and only the first one is printed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) System.out.println("started next: " + next);

        // view.draw of the activity window. (UiAutomation.takeScreenshot() composes all windows, but in
        // Robolectric 4.18.1 it calls List.getFirst() (Java 21) when only one window is showing -> fails on Java 17.)
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // The bitmap above is sized from the decor; createBitmap rejects a zero width or height.
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // a dialog shows in its own window: print it and draw it over the dimmed screen
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is drawn; other dialogs that are still showing are ignored.
        if (dialog != null && dialog.isShowing()) {
            View dialogDecor = dialog.getWindow().getDecorView();
            System.out.println("dialog:");
            dump(dialogDecor, 1);
            // Alpha 0x99 is 153 of 255, about 60 % black over the whole screen.
            canvas.drawColor(0x99000000);
            canvas.save();
            // Centres the dialog: a 720x1280 decor and a 600x400 dialog give a shift of (60, 440).
            canvas.translate((decor.getWidth() - dialogDecor.getWidth()) / 2f, (decor.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
            canvas.restore();
        }
        File png = new File("target/launch/" + cls.getSimpleName() + ".png");
        // The path is relative to the working directory, so the file lands under target of
        // whatever directory the run starts in.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    public static void dump(View v, int depth) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        // Only ids with a nonzero top byte are resolved to names, which leaves out ids such as
        // those from View.generateViewId.
        if (v.getId() != View.NO_ID && (v.getId() & 0xff000000) != 0 && v.getResources() != null) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // id without a name
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each child is printed one level deeper, that is two more spaces of indent.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
