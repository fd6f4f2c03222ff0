package app.ui5;

/**
 * Keeps one static J0.c_2 built around PreviewPageContent.INSTANCE when the class loads.
 */
public abstract class PreviewContentHolder {
    public static final J0.c_2 previewContent = new J0.c_2(PreviewPageContent.INSTANCE, false, -1336097564);
}
