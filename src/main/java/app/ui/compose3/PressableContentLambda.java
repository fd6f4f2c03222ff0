/*
 * Holds the nine arguments of CartItemCard.RenderMediaCard plus a flags word. When invoked with a
 * composer and an int, it passes them in constructor order, followed by the composer and the
 * converted flags. Every field is final, so repeated invocations use identical inputs.
 */
package app.ui.compose3;

public final class PressableContentLambda implements kotlin.jvm.functions.Function2 {
    public final boolean selected;
    public final app.catalog.FullAssetCard state;
    public final androidx.compose.ui.layout.I_2 layout;
    public final app.functions.MutableState style;
    public final kotlin.jvm.functions.Function0 onPress;
    public final kotlin.jvm.functions.Function0 onRelease;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final String text;
    public final boolean enabled;
    public final int changedFlags;

    public PressableContentLambda(boolean selected, app.catalog.FullAssetCard state, androidx.compose.ui.layout.I_2 layout, app.functions.MutableState style, kotlin.jvm.functions.Function0 onPress, kotlin.jvm.functions.Function0 onRelease, kotlin.jvm.functions.Function0 onCancel, String text, boolean enabled, int changedFlags) {
        this.selected = selected;
        this.state = state;
        this.layout = layout;
        this.style = style;
        this.onPress = onPress;
        this.onRelease = onRelease;
        this.onCancel = onCancel;
        this.text = text;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    /**
     * Requires a Composer as the first argument and a non-null Number as the second; the number's
     * value is discarded.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.functions.Composer composer = (app.functions.Composer)obj;
        ((java.lang.Number)obj2).getClass();
        // Sets the lowest bit of the stored flags before conversion, so for example 8 becomes 9.
        int changed = app.functions.ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        app.ui.compose3.CartItemCard.RenderMediaCard(this.selected, this.state, this.layout, this.style, this.onPress, this.onRelease, this.onCancel, this.text, this.enabled, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
