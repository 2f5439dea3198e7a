/*
 * Wraps the system KeyguardManager kept in a static field; init must run once with a Context
 * before any check, since check reads that field.
 */
package com.obvelia.medical.obvelia;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Tells whether the device has a screen lock.
 */
public class DeviceChecker {
    /**
     * Shared by every instance; null until init has run.
     */
    private static KeyguardManager keyguardManager;

    public static void init(Context context) {
        keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    }

    /** flag 1: a PIN, pattern or password lock; any other flag also counts a locked SIM. */
    public Boolean check(int flag) {
        return flag == 1 ? keyguardManager.isDeviceSecure() : keyguardManager.isKeyguardSecure();
    }
}
