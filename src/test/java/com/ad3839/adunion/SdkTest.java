/*
 * Base for the SDK tests: one config HttpServer per test class, and for each test a fresh
 * Robolectric activity whose SDK config origin is set to that server through a system property.
 * record() makes a proxy for any listener interface that logs each call into events. await() and
 * idle() run the main looper so posted callbacks reach the listeners.
 */
package com.ad3839.adunion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import configservice.ConfigService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Runs the SDK as an app does, against the config service stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest {
    static HttpServer server;
    final List<String> events = new ArrayList<>();
    Object lastArg;
    Activity activity;

    @BeforeClass
    public static void startService() throws Exception {
        // Port 0 lets the system choose a free port.
        server = ConfigService.start(0, new File("stubs/configservice"));
    }

    @AfterClass
    public static void stopService() {
        server.stop(0);
    }

    @Before
    public void setUpActivity() {
        System.setProperty("adunion.config.origin", "http://127.0.0.1:" + server.getAddress().getPort());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A listener that records each call as "method" or "method:message". */
    <T> T record(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // A call with no arguments stores null.
            lastArg = a == null ? null : a[0];
            events.add(m.getName() + (lastArg instanceof String ? ":" + lastArg : ""));
            return null;
        }));
    }

    /** Runs the main thread until the listener hears something new. */
    void await() throws InterruptedException {
        int n = events.size();
        // Gives up after 1000 rounds of 10 ms, about ten seconds, without failing.
        for (int i = 0; i < 1000 && events.size() == n; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
