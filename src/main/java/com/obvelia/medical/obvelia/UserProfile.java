/*
 * Static fields live for the whole process, so values set during sign-up stay until it ends;
 * AppInstance.Session builds its Selection from categoryCode and categoryName.
 */
package com.obvelia.medical.obvelia;

/**
 * The user's sign-up choices, kept for the session.
 */
public class UserProfile {
    public static int categoryCode;
    public static String categoryName;
    /** -1 while no profile is stored. */
    public static int userType = -1;
    public static int stateId;
    public static int graduationId;
    public static int yearId;
    public static String graduationName;
    public static String collegeName;
    public static String yearName;
}
