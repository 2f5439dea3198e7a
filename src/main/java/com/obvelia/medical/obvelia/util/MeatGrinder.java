/*
 * One shared instance. init must load the native library before isMagiskPresentNative is called,
 * while the busybox check is plain Java and needs no setup.
 */
package com.obvelia.medical.obvelia.util;

import java.io.File;

/**
 * Looks for traces of rooting tools: Magisk through native code (meatgrinder.c), and busybox
 * binaries in the usual binary folders.
 */
public class MeatGrinder {
    private static final MeatGrinder INSTANCE = new MeatGrinder();
    private static final String[] BINARY_FOLDERS = {"/sbin/", "/system/bin/", "/system/xbin/", "/system/sd/xbin/",
            "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/", "/su/bin/", "/bin/", "/usr/bin/"};
    /**
     * Read and written only inside the synchronized init, so concurrent callers load the library
     * once.
     */
    private boolean loaded;

    public static MeatGrinder getInstance() {
        return INSTANCE;
    }

    /** Loads the native library once. */
    public synchronized void init() {
        if (!loaded) {
            System.loadLibrary("meatgrinder");
            loaded = true;
        }
    }

    public static native boolean isMagiskPresentNative();

    public boolean isFoundBusyboxBinary() {
        // Stops at the first folder that holds a busybox file; e.g. /system/xbin/busybox ends the
        // scan at the third folder.
        for (String folder : BINARY_FOLDERS) {
            if (new File(folder, "busybox").exists()) {
                return true;
            }
        }
        return false;
    }
}
