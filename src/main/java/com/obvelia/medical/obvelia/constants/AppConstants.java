/*
 * Mutable public statics, so a write anywhere changes what every later reader sees.
 */
package com.obvelia.medical.obvelia.constants;

/**
 * Values sent with the backend requests. The backend's address is the backend_url setting.
 */
public class AppConstants {
    /** The app key sent in each request. */
    public static String appCode = "obvelia-microbiology";
    public static String platform = "android";
    /** Passed to DeviceChecker.check: 1 asks for a PIN, pattern or password lock. */
    public static int flag = 1;
    /** Cleared before each sign-up submit. */
    public static int requestFlag;
}
