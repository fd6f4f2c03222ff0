package app.ui5;

/**
 * Keeps one static J0.c_2 built around ChildContent.INSTANCE when the class loads.
 */
public abstract class PreviewContentFallbackHolder {
    public static final J0.c_2 previewContentFallback = new J0.c_2(ChildContent.INSTANCE, false, -1170243923);
}
