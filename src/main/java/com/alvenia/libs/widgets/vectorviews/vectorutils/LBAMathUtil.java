/*
 * Clamps v into the inclusive range from min to max.
 */
package com.alvenia.libs.widgets.vectorviews.vectorutils;

public class LBAMathUtil {
    public static float constrain(float min, float max, float v) {
        return Math.max(min, Math.min(max, v));
    }
}
