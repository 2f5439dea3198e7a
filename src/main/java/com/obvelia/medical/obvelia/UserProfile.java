package com.obvelia.medical.obvelia;

/**
 * The user's sign-up choices, kept for the session.
 */
public class UserProfile {
    public static int categoryCode;
    public static String categoryName;
    public static int userType;
    public static int stateId;
    public static int graduationId;
    public static int yearId;
    public static String graduationName;
    public static String collegeName;
    public static String yearName;
}
