/*
 * Shared float size constants, in descending order of value; they carry no unit in this code.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

public abstract class LayoutSizes {
    public static final float SizeLarge = 393;
    public static final float SizeMedium = 241;
    public static final float SizeSmall = 40;
}
