/*
 * Exercises the device checks: RootDetector answering through IsolatedService, SecurityCheckWorker
 * sending its device and basic reports once MainActivity starts it, the JWS payload reader, and
 * the native and keyguard checks. Reports are read back from the forms the backend kept under the
 * two hidden endpoint names. Work state comes from WorkManager through the worker's class-name
 * tag.
 */
package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.obvelia.medical.obvelia.util.IsolatedService;
import com.obvelia.medical.obvelia.util.MeatGrinder;
import com.obvelia.medical.obvelia.util.SecurityCheckWorker;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public class SecurityTest extends AppTestCase {
    /**
     * Endpoint names under which the forms the backend kept are looked up.
     */
    private static final String DEVICE_REPORT = "7851585687992758628";
    private static final String BASIC_REPORT = "7851585099582239076";

    @Before
    public void hostIsolatedService() {
        // Robolectric does not run a service on bind by itself, so the binder of a set-up
        // IsolatedService is registered for its intent; a bindService for that intent then
        // connects within the test.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, IsolatedService.class),
                new ComponentName(app, IsolatedService.class), Robolectric.setupService(IsolatedService.class).onBind(null));
    }

    private boolean workFinished() {
        try {
            java.util.List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(SecurityCheckWorker.class.getName()).get();
            // True only when some work with the worker's tag exists and all of it has finished. An
            // empty list gives false, so await keeps waiting until the work has been enqueued.
            return !work.isEmpty() && work.stream().allMatch(info -> info.getState().isFinished());
        } catch (Exception e) {
            // BooleanSupplier cannot throw checked exceptions, so a failure of the future is
            // rethrown unchecked and fails the test.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void rootCheckAnswersThroughTheService() throws Exception {
        AtomicReference<Boolean> answer = new AtomicReference<>();
        // The answer comes through the callback after the service replies, so the test waits for
        // it; the Robolectric host is expected to read as not rooted.
        RootDetector.check(app, answer::set);
        await(() -> answer.get() != null);
        assertFalse(answer.get());
    }

    @Test
    public void workerReportsTheDeviceForAStoredCategory() throws Exception {
        // The worker reads the device id from the secure setting its hidden name gives; it has to hold a value.
        Settings.Secure.putString(app.getContentResolver(), "7851588174778823012", "device-1");
        // Category fields are static on UserProfile and outlive a test, hence the cleanup in
        // finally.
        UserProfile.categoryCode = 3;
        UserProfile.categoryName = "Nursing";
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // Only the basic report is awaited; the device report is read straight after it, so it
            // must have been kept first.
            await(() -> !backend.kept(BASIC_REPORT).isEmpty());
        } finally {
            UserProfile.categoryName = null;
        }
        Map<String, String> device = backend.kept(DEVICE_REPORT).get(0);
        assertEquals("3", device.get("7851586078834782564"));
        assertEquals("Nursing", device.get("7851585988640469348"));
        Map<String, String> basic = backend.kept(BASIC_REPORT).get(0);
        // The basic report carries the device model, the id put into the secure setting above, and
        // the category code as text.
        assertEquals(android.os.Build.MODEL, basic.get("7851587762461962596"));
        assertEquals("device-1", basic.get("7851588217728495972"));
        assertEquals("3", basic.get("7851585262790996324"));
        // The device report's answer named a kept record, so the record entry is there.
        assertEquals("7851581839702061412", basic.get("7851581959961145700"));
    }

    @Test
    public void workerSendsNothingWithoutACategory() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Nothing is expected to be sent, so the test waits on the worker's finished state rather
        // than on a report.
        await(() -> workFinished());
        assertTrue(backend.kept(DEVICE_REPORT).isEmpty());
        assertTrue(backend.kept(BASIC_REPORT).isEmpty());
    }

    @Test
    public void attestationPayloadIsReadFromItsUrlSafeSegment() {
        // WorkerParameters are built by hand with a direct executor so that the worker exists
        // without WorkManager running it; only the payload reader is called.
        SecurityCheckWorker worker = new SecurityCheckWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null));
        // The segment between the two copies of the hidden separator contains a '-', which only
        // URL-safe Base64 allows; the reader must turn it into the JSON shown.
        assertEquals("{\"n\":\"~~~\"}", worker.extractJwsPayload("7851582449587417444eyJuIjoifn5-In07851582449587417444c2ln"));
    }

    @Test
    public void checksAnswerFromTheRunningSystem() throws Exception {
        // The native results are compared with the same files and mount table probed from Java, so
        // the test holds whatever the host machine has.
        MeatGrinder.getInstance().init();
        boolean magisk = new File("/data/adb/magisk").exists() || new File("/sbin/.magisk").exists()
                || new String(Files.readAllBytes(Paths.get("/proc/self/mounts"))).contains("magisk");
        assertEquals(magisk, MeatGrinder.isMagiskPresentNative());
        boolean busybox = new File("/bin/busybox").exists() || new File("/usr/bin/busybox").exists() || new File("/sbin/busybox").exists();
        assertEquals(busybox, MeatGrinder.getInstance().isFoundBusyboxBinary());

        DeviceChecker.init(app);
        // check(1) is expected to be false while the keyguard reports no secure lock and true once
        // the shadow marks the device secure.
        assertFalse(new DeviceChecker().check(1));
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
        assertTrue(new DeviceChecker().check(1));
    }
}
