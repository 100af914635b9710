/*
 * Gives each test a fresh replacement server and resets the app's process-wide statics, which
 * would otherwise carry over from the last test. A static initializer routes RxJava's io scheduler
 * through a counting executor, so BUSY tracks requests in flight. settle and idleUntil poll that
 * counter and the main looper, which is how AppDriver knows a screen has loaded. start must run
 * before the app's screens are built. Within one test it does its work only once, keyed on
 * Robolectric's application instance.
 */
package com.evvono.nd.xyfirecontrolapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.OwnerMainFragment;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.retrofit.RetrofitUtils;
import com.evvono.nd.xyfirecontrolapp.util.NDPermission;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import ndserver.NDServer;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * A fresh replacement server (its starting data) for each test, the app pointed at it through the
 * nd.api.url setting; and the app's statics, which outlive Robolectric's application of a test, made
 * fresh with it.
 */
public final class TestServer {
    private static NDServer server;
    private static Application application;
    /** Requests (the app's work on RxJava's io scheduler) that have started and not yet handed on their answer. */
    private static final AtomicInteger BUSY = new AtomicInteger();
    /**
     * A cached pool makes threads as needed, so concurrent requests never queue behind each other.
     */
    private static final ExecutorService IO = Executors.newCachedThreadPool();

    static {
        Scheduler io = Schedulers.from(task -> {
            // The count goes up on the scheduling thread before the task is handed off, so it
            // never reads zero between scheduling and start. The finally block lowers it even when
            // the task throws.
            BUSY.incrementAndGet();
            IO.execute(() -> {
                try {
                    task.run();
                } finally {
                    BUSY.decrementAndGet();
                }
            });
        });
        // This replaces every Schedulers.io() lookup in the JVM, set once when this class loads.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
    }

    private TestServer() {
    }

    public static synchronized NDServer start() {
        // Robolectric gives each test a new Application, so a changed instance marks a new test.
        // Repeated calls in one test (the @Before method, startApp, the stored helpers) reset only
        // on the first call.
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            // answers to the last test's screens first reach them, while Glide still serves them
            try {
                settle();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            if (server != null) {
                // The previous test's server is stopped before the new one starts.
                server.stop();
            }
            try {
                server = NDServer.startDefault();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("nd.api.url", server.url());
            NDApiUitls.BaseUrl = server.url();
            // Cached instances are cleared or replaced, so nothing built against the last test's
            // application or url is reused.
            freshStatic(NDApiUitls.class, "ndApi", null);
            freshStatic(RetrofitUtils.class, "instance", null);
            freshStatic(NDPermission.class, "preferen", new PreferencesService());
            freshStatic(Utils.class, "preferencesService", new PreferencesService());
            freshStatic(EventBus.class, "defaultInstance", null);
            OwnerMainFragment.projectId = "";
            Glide.tearDown();
        }
        return server;
    }

    /**
     * Reflection reaches private statics. A missing field name fails with IllegalStateException.
     */
    private static void freshStatic(Class<?> owner, String field, Object value) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits, as a user waits for a screen to load, until the app has no request in flight and its main thread nothing left to do. */
    public static void settle() throws InterruptedException {
        // Both conditions are needed. A request finishes on an io thread and posts its answer, so
        // BUSY alone could reach zero before that answer runs; an idle looper alone misses
        // requests still in flight.
        idleUntil(() -> BUSY.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the main looper until cond holds (network answers arrive on other threads). */
    public static void idleUntil(BooleanSupplier cond) throws InterruptedException {
        // nanoTime is monotonic, so the 10-second limit holds even if the wall clock changes.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (true) {
            // Runs posted work before each check, so cond sees its effects. cond is checked at
            // least once, even when it already holds.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > deadline) {
                fail("condition not met within 10 s");
            }
            // The short sleep gives io threads time to finish and post their answers.
            Thread.sleep(10);
        }
    }
}
