/*
 * Holds the twelve arguments of CartItemCard.RenderMediaItem and two flag words. When invoked with
 * a composer, it passes them in constructor order, followed by the composer and both converted
 * flag words.
 */
package app.ui.compose3;

public final class SettingsContentLambda implements kotlin.jvm.functions.Function2 {
    public final app.catalog.StoreFetchRequest model;
    public final androidx.compose.ui.layout.I_2 layout;
    public final boolean dark;
    public final app.functions.MutableState style;
    public final kotlin.jvm.functions.Function4 onSelect;
    public final kotlin.jvm.functions.Function4 onRemove;
    public final kotlin.jvm.functions.Function4 onUpdate;
    public final functions.ClickCallback onRetry;
    public final kotlin.jvm.functions.Function0 onBack;
    public final shop.ShopState sortOrder;
    public final kotlin.jvm.functions.Function1 onFilter;
    public final String title;
    /**
     * Only this first word gets its lowest bit set in invoke; changedFlags2 is converted as
     * stored. For example, 0 and 4 become 1 and 4 before conversion.
     */
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Parameter order matches the argument order that invoke uses. Adding a parameter means
     * inserting it at the matching position in both.
     */
    public SettingsContentLambda(app.catalog.StoreFetchRequest model, androidx.compose.ui.layout.I_2 layout, boolean dark, app.functions.MutableState style, kotlin.jvm.functions.Function4 onSelect, kotlin.jvm.functions.Function4 onRemove, kotlin.jvm.functions.Function4 onUpdate, functions.ClickCallback onRetry, kotlin.jvm.functions.Function0 onBack, shop.ShopState sortOrder, kotlin.jvm.functions.Function1 onFilter, String title, int changedFlags, int changedFlags2) {
        this.model = model;
        this.layout = layout;
        this.dark = dark;
        this.style = style;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.onUpdate = onUpdate;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.sortOrder = sortOrder;
        this.onFilter = onFilter;
        this.title = title;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * The first argument must be an app.functions.Composer and the second a non-null Number; the
     * number's value is never read beyond the type check. Always returns Unit.
     */
    @Override
    public final Object invoke(Object o1, Object o2) {
        app.functions.Composer composer = (app.functions.Composer)o1;
        ((java.lang.Number)o2).getClass();
        int changed = app.functions.ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        int changed2 = app.functions.ComposeHelpers.updateChangedFlags(this.changedFlags2);
        app.ui.compose3.CartItemCard.RenderMediaItem(this.model, this.layout, this.dark, this.style, this.onSelect, this.onRemove, this.onUpdate, this.onRetry, this.onBack, this.sortOrder, this.onFilter, this.title, composer, changed, changed2);
        return kotlin.Unit.INSTANCE;
    }
}
