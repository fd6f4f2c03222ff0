/*
 * Captures the arguments of one of four composables and, when invoked, calls the chosen one with a
 * composer. Each constructor fixes kind and stores its parameters in shared fields, several typed
 * as Object, so what a field holds depends on kind. For kind 2, for example, icon holds a
 * PlayerManager and onClick a Function1. invoke casts the fields back and passes them in the
 * target's parameter order. Only the four constructors set kind, so it is always 0 to 3.
 */
package app.ui.compose3;

public final class ListContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;                  // 0 = RenderToggleRow, 1 = NavigationToolbar, 2 = VideoPlayerSwitch, 3 = showContentModuleList
    public final Object data;              // kind-specific handler object
    /**
     * Holds a Function0 for kinds 0 and 1 and a PlayerManager for kinds 2 and 3.
     */
    public final Object icon;
    public final boolean enabled;
    /**
     * Holds a Function0 for kinds 0 and 1 and a Function1 for kinds 2 and 3.
     */
    public final Object onClick;
    public final boolean dark;
    /**
     * Flags word from the caller. invoke sets its lowest bit before conversion, so for example 4
     * becomes 5.
     */
    public final int changedFlags;
    /**
     * Holds a String for kind 0, a Function1 for kind 1, a Modifier for kind 2 and a LazyListState for
     * kind 3.
     */
    public final Object listState;

    /**
     * Kind 0 stores the String in listState and three Function0 values in data, icon and onClick.
     * invoke passes these to RenderToggleRow after enabled and the String.
     */
    public ListContentLambda(boolean enabled, String listState, kotlin.jvm.functions.Function0 data, kotlin.jvm.functions.Function0 icon, kotlin.jvm.functions.Function0 onClick, boolean dark, int changedFlags) {
        this.kind = 0;
        this.enabled = enabled;
        this.listState = listState;
        this.data = data;
        this.icon = icon;
        this.onClick = onClick;
        this.dark = dark;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 puts the Function1 into listState, and invoke passes it last to NavigationToolbar,
     * after dark.
     */
    public ListContentLambda(kotlin.jvm.functions.Function0 data, kotlin.jvm.functions.Function0 icon, boolean enabled, kotlin.jvm.functions.Function0 onClick, boolean dark, kotlin.jvm.functions.Function1 listState, int changedFlags) {
        this.kind = 1;
        this.data = data;
        this.icon = icon;
        this.enabled = enabled;
        this.onClick = onClick;
        this.dark = dark;
        this.listState = listState;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2 stores the Modifier in listState, and invoke passes it first to VideoPlayerSwitch.
     */
    public ListContentLambda(androidx.compose.ui.Modifier listState, app.content.model.VideoModule data, app.ui3.PlayerManager icon, boolean enabled, boolean dark, kotlin.jvm.functions.Function1 onClick, int changedFlags) {
        this.kind = 2;
        this.listState = listState;
        this.data = data;
        this.icon = icon;
        this.enabled = enabled;
        this.dark = dark;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Differs from kind 2 in taking a LazyListState instead of a Modifier and in argument order.
     */
    public ListContentLambda(androidx.compose.foundation.lazy.LazyListState listState, app.content.model.VideoModule data, boolean enabled, boolean dark, app.ui3.PlayerManager icon, kotlin.jvm.functions.Function1 onClick, int changedFlags) {
        this.kind = 3;
        this.listState = listState;
        this.data = data;
        this.enabled = enabled;
        this.dark = dark;
        this.icon = icon;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Each branch requires the first argument to be an app.functions.Composer and the second a
     * Number whose value is ignored. A wrong type throws ClassCastException; a null second
     * argument throws NullPointerException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1:
                app.functions.Composer composer = (app.functions.Composer)obj;
                ((java.lang.Number)obj2).intValue();
                int changed = app.functions.ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                app.util.CommerceComposables.NavigationToolbar((kotlin.jvm.functions.Function0) this.data, (kotlin.jvm.functions.Function0) this.icon, this.enabled, (kotlin.jvm.functions.Function0) this.onClick, this.dark, (kotlin.jvm.functions.Function1) this.listState, composer, changed);
                return kotlin.Unit.INSTANCE;
            case 2:
                app.functions.Composer composer2 = (app.functions.Composer)obj;
                ((java.lang.Number)obj2).getClass();
                int changed2 = app.functions.ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                app.ui6.VideoComposables.VideoPlayerSwitch((androidx.compose.ui.Modifier) this.listState, (app.content.model.VideoModule) this.data, (app.ui3.PlayerManager) this.icon, this.enabled, this.dark, (kotlin.jvm.functions.Function1) this.onClick, composer2, changed2);
                return kotlin.Unit.INSTANCE;
            case 3:
                app.functions.Composer composer3 = (app.functions.Composer)obj;
                ((java.lang.Number)obj2).intValue();
                int changed3 = app.functions.ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                app.util.ComposeScreens.showContentModuleList((androidx.compose.foundation.lazy.LazyListState) this.listState, (app.content.model.VideoModule) this.data, this.enabled, this.dark, (app.ui3.PlayerManager) this.icon, (kotlin.jvm.functions.Function1) this.onClick, composer3, changed3);
                return kotlin.Unit.INSTANCE;
            // Reached only by kind 0, the one value not matched above.
            default:
                app.functions.Composer composer4 = (app.functions.Composer)obj;
                ((java.lang.Number)obj2).intValue();
                int changed4 = app.functions.ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                app.ui.compose3.CartItemCard.RenderToggleRow(this.enabled, (java.lang.String) this.listState, (kotlin.jvm.functions.Function0) this.data, (kotlin.jvm.functions.Function0) this.icon, (kotlin.jvm.functions.Function0) this.onClick, this.dark, composer4, changed4);
                return kotlin.Unit.INSTANCE;
        }
    }
}
