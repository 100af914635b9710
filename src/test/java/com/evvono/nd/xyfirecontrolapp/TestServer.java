package com.evvono.nd.xyfirecontrolapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ndserver.NDServer;

/** One replacement server per test JVM, the app pointed at it through the nd.api.url setting. */
public final class TestServer {
    private static NDServer server;

    private TestServer() {
    }

    public static synchronized NDServer start() {
        if (server == null) {
            try {
                server = NDServer.startDefault();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("nd.api.url", server.url());
        }
        NDApiUitls.BaseUrl = server.url();
        return server;
    }

    /** Runs the main looper until cond holds (network answers arrive on other threads). */
    public static void idleUntil(BooleanSupplier cond) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > deadline) {
                fail("condition not met within 10 s");
            }
            Thread.sleep(10);
        }
    }
}
