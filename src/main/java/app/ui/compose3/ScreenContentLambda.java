/*
 * Captures the arguments of either CartItemCard.FilterBarContent (kind 0) or
 * CartItemCard.ScreenContent (kind 1) and calls that function with a composer when invoked. Both
 * constructors store into the same generically typed fields, so what a field holds depends on
 * kind, and invoke casts each one back before passing it. For each kind, invoke reads the fields
 * in an order that rebuilds the constructor's parameter order.
 */
package app.ui.compose3;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;                  // 0 = filter bar content, 1 = screen content
    public final boolean enabled;
    public final java.util.List items;
    public final Object title;             // kind-specific handler object
    public final Object icon;
    public final Object style;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Object onLongClick;
    public final Object onDismiss;
    public final Object label;
    public final boolean visible;
    public final int flags;

    /**
     * Kind 0 stores its parameters under unrelated field names: state goes to title, items to
     * onLongClick, sortOption to label and errors to onDismiss. content goes to items,
     * filterConfig to icon, adjustments to style and onApply to onClick. invoke reads them back in
     * that parameter order.
     */
    public ScreenContentLambda(boolean enabled, kotlin.jvm.functions.Function1 state, java.util.List items, app.catalog.SortOption sortOption, java.util.List errors, java.util.List content, kotlin.jvm.functions.Function1 filterConfig, kotlin.jvm.functions.Function1 adjustments, kotlin.jvm.functions.Function0 onApply, boolean enabled2, int flags2) {
        this.kind = 0;
        this.enabled = enabled;
        this.title = state;
        this.onLongClick = items;
        this.label = sortOption;
        this.onDismiss = errors;
        this.items = content;
        this.icon = filterConfig;
        this.style = adjustments;
        this.onClick = onApply;
        this.visible = enabled2;
        this.flags = flags2;
    }

    /**
     * Kind 1 stores its parameters in field order, so invoke passes them straight through, with
     * String casts for title and label.
     */
    public ScreenContentLambda(boolean enabled, java.util.List items, String title, androidx.compose.ui.layout.I_2 state, app.functions.MutableState errors, kotlin.jvm.functions.Function0 content, kotlin.jvm.functions.Function0 filterConfig, kotlin.jvm.functions.Function0 adjustments, String onApply, boolean enabled2, int flags2) {
        this.kind = 1;
        this.enabled = enabled;
        this.items = items;
        this.title = title;
        this.icon = state;
        this.style = errors;
        this.onClick = content;
        this.onLongClick = filterConfig;
        this.onDismiss = adjustments;
        this.label = onApply;
        this.visible = enabled2;
        this.flags = flags2;
    }

    /**
     * Any kind other than 1 takes the default branch, which only kind 0 reaches because the
     * constructors set no other value. A null second argument throws NullPointerException, and a
     * wrong type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1:
                app.functions.Composer composer = (app.functions.Composer)obj;
                ((java.lang.Number)obj2).getClass();
                int changed = app.functions.ComposeHelpers.updateChangedFlags(this.flags | 1);
                app.ui.compose3.CartItemCard.ScreenContent(this.enabled, this.items, (java.lang.String) this.title, (androidx.compose.ui.layout.I_2) this.icon, (app.functions.MutableState) this.style, (kotlin.jvm.functions.Function0) this.onClick, (kotlin.jvm.functions.Function0) this.onLongClick, (kotlin.jvm.functions.Function0) this.onDismiss, (java.lang.String) this.label, this.visible, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                app.functions.Composer composer2 = (app.functions.Composer)obj;
                ((java.lang.Number)obj2).intValue();
                int changed2 = app.functions.ComposeHelpers.updateChangedFlags(this.flags | 1);
                app.ui.compose3.CartItemCard.FilterBarContent(this.enabled, (kotlin.jvm.functions.Function1) this.title, (java.util.List) this.onLongClick, (app.catalog.SortOption) this.label, (java.util.List) this.onDismiss, this.items, (kotlin.jvm.functions.Function1) this.icon, (kotlin.jvm.functions.Function1) this.style, (kotlin.jvm.functions.Function0) this.onClick, this.visible, composer2, changed2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
