package com.lanvotro.instrument.internal;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Method;

/**
 * Style extractor for shape drawables that expose their style
 * through getter methods, read via reflection.
 */
final class ReflectedShapeStyle
    extends ColorStyle
{

    /**
     * Every lookup and cast runs inside one try, so the first missing method or wrong type leaves
     * this and every later field at its inherited default.
     */
    public ReflectedShapeStyle(Drawable drawable)
    {
        try {
            Class<?> clazz = drawable.getClass();

            // Fill color
            Method getColor = clazz.getDeclaredMethod("getColor");
            Object colorObj = getColor.invoke(drawable);
            if (colorObj instanceof Integer) {
                fillColor = (Integer) colorObj;
            }

            // Border radius
            Method getRadius = clazz.getDeclaredMethod("getFullBorderRadius");
            getRadius.setAccessible(true);
            Object radiusObj = getRadius.invoke(drawable);
            if (radiusObj != null && StringUtils.isFloat(radiusObj)) {
                // The float radius is truncated toward zero, so 2.9 becomes 2.
                cornerRadius = ((Float) radiusObj).intValue();
            }

            // Border width
            Method getWidth = clazz.getDeclaredMethod("getFullBorderWidth");
            getWidth.setAccessible(true);
            Object widthObj = getWidth.invoke(drawable);
            if (widthObj != null && StringUtils.isFloat(widthObj)) {
                borderWidth = ((Float) widthObj).intValue();
                // A positive reported width that truncates to zero, such as 0.4, is raised to 1 so a thin
                // border still counts and its color is read below.
                if (borderWidth == 0 && ((Float) widthObj) > 0f) {
                    borderWidth = 1;
                }
            }

            // The stroke color is read only when a width was found; it always asks for the color
            // at index 0.
            if (borderWidth > 0) {
                Method getStroke = clazz.getDeclaredMethod("getBorderColor", int.class);
                getStroke.setAccessible(true);
                Object strokeObj = getStroke.invoke(drawable, 0);
                if (strokeObj instanceof Integer) {
                    borderColor = (Integer) strokeObj;
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
