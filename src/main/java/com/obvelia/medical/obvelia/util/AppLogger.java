/*
 * Writes debug-level log lines; String.valueOf lets a null message be logged as the text "null".
 */
package com.obvelia.medical.obvelia.util;

import android.util.Log;

public class AppLogger {
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
