/*
 * Sets width and height to 100 and spacing to 24 once, at class load.
 */
package app.ui.compose3;

public abstract class ItemDimensions {
    public static final float itemHeight;
    public static final float itemSpacing;
    public static final float itemWidth;

    static {
        float f = 100;
        itemWidth = f;
        itemHeight = f;
        itemSpacing = 24;
    }
}
