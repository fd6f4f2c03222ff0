/*
 * Reads the wall clock in milliseconds, or in whole seconds with the remainder dropped by integer
 * division.
 */
package com.alvenia.libs.foundationkit.utils;

public class LBADateTimeUtils {

    public static long getCurrentTimeMs() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTimeSec() {
        return System.currentTimeMillis() / 1000L;
    }
}
