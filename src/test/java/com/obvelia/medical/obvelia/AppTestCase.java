/*
 * Gives each Robolectric test the application and its own loopback backend. startBackend builds
 * the server on the port taken from the backend_url string and starts it before every test, and
 * stopBackend shuts it after. await runs the main looper while a test waits for work posted there.
 */
package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import backend.BackendStandIn;

import com.obvelia.microbiology.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Runs each test with the backend stand-in listening at the backend_url setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected Application app;
    protected BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = new BackendStandIn(Uri.parse(app.getString(R.string.backend_url)).getPort());
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds, failing after five seconds. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each pass, so one already true costs no sleep. Otherwise
        // the deadline is asserted, queued main-thread work runs and the thread sleeps 20 ms.
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last idle runs whatever the step that met the condition posted, so assertions see
        // settled views; await(() -> true) uses only this to drain the looper once.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
