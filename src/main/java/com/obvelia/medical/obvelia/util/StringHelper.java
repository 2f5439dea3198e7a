/*
 * Treats null, empty and whitespace-only text as empty; e.g. "  " gives true and " a " gives
 * false.
 */
package com.obvelia.medical.obvelia.util;

public class StringHelper {
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
