/*
 * Three size constants that the static block sets to the same value, 100.
 */
package app.ui.compose3;

public abstract class IconDimensions {
    public static final float defaultSize;
    public static final float largeSize;
    public static final float mediumSize;

    static {
        float f = 100;
        defaultSize = f;
        mediumSize = f;
        largeSize = f;
    }
}
