/*
 * Packs three different no-argument actions behind one Function0, chosen by mode, using two Object
 * fields and a boolean whose meaning changes per mode. Mode 0 either runs a callback or reports
 * whether a LazyListState's last entry matches its final position. Mode 1 forwards a product's
 * fulfillment value and the flag to a two-argument callback. Any other mode returns a boxed
 * Integer looked up from the current tab type, the flag and a lazily held UI state.
 */
package app.ui.compose3;

import java.util.List;

public final class ListStateAction implements kotlin.jvm.functions.Function0 {
    public final int mode;  // 0 = list end check, 1 = fulfillment callback, otherwise = tab icon resource
    public final Object target;
    public final Object state;
    public final boolean flag;

    /**
     * General constructor: the caller supplies mode and must pass target and state of the types
     * that the chosen branch of invoke casts to. Otherwise invoke throws ClassCastException.
     */
    public ListStateAction(int mode, Object target, Object state, boolean flag) {
        this.mode = mode;
        this.flag = flag;
        this.target = target;
        this.state = state;
    }

    /**
     * Mode 1 only. The product must be an app.catalog.ProductItem by the time invoke runs, because
     * invoke casts it to that class.
     */
    public ListStateAction(kotlin.jvm.functions.Function2 callback2, app.catalog.ProductLike product, boolean forPickup) {
        this.mode = 1;
        this.target = callback2;
        this.state = product;
        this.flag = forPickup;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // With flag set, mode 0 only runs target as a Function0 and reports false,
                // skipping the list check.
                if (this.flag) {
                    ((kotlin.jvm.functions.Function0) this.target).invoke();
                    return java.lang.Boolean.FALSE;
                }
                androidx.compose.foundation.lazy.LazyListState listState = (androidx.compose.foundation.lazy.LazyListState) this.state;
                // lastOrNull yields null for an empty list, which makes the result below false.
                androidx.compose.foundation.lazy.n_2 lastItem = (androidx.compose.foundation.lazy.n_2) collections.CollectionExtensions.lastOrNull((List) listState.o().k);
                // This check returns false whenever the last entry's a is 0, even when n is 1, so
                // a one-entry list never reports true. Otherwise the result is true only when a
                // equals n - 1: with n = 10, a = 9 gives true and a = 5 gives false.
                if (lastItem != null && lastItem.a == 0) {
                    return java.lang.Boolean.FALSE;
                }
                return java.lang.Boolean.valueOf(lastItem != null && lastItem.a == listState.o().n - 1);
            case 1:
                // Throws ClassCastException if state is a ProductLike that is not a ProductItem.
                app.components.BagInfo bagInfo = ((app.catalog.ProductItem) ((app.catalog.ProductLike) this.state)).fulfillment;
                java.lang.Boolean boxedFlag = this.flag;
                kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) this.target;
                // The flag is passed boxed as the callback's second argument. invoke returns Unit
                // whatever the callback returns.
                function2.invoke(bagInfo, boxedFlag);
                return kotlin.Unit.INSTANCE;
            default:
                app.config.RootComponent rootComponent = (app.config.RootComponent) this.target;
                app.components.NavigationTabsComponent navigationTabsComponent = (app.components.NavigationTabsComponent) this.state;
                // Here flag picks which of two constant tables is used. Within a table, ordinals
                // 0, 3 and 4 also depend on the UI state's isEnabled result.
                boolean gated = this.flag;
                app.config.NavigationTabType navigationTabType = rootComponent.tabType;
                Object featureFlags = navigationTabsComponent.uiState;
                // drawable resource ids per tab
                int i;
                if (gated) {
                    // getValue on the lazy holder is called once per invoke, inside whichever
                    // branch runs.
                    boolean stateEnabled = ((uistate.UiState) ((core.LazyValue) featureFlags).getValue()).isEnabled();
                    switch (navigationTabType.ordinal()) {
                        case 0:
                            i = stateEnabled ? 2131231029 : 2131231024;
                            break;
                        case 1:
                            i = 2131230854;
                            break;
                        case 2:
                            i = 2131231018;
                            break;
                        case 3:
                            i = stateEnabled ? 2131231349 : 2131231351;
                            break;
                        case 4:
                            i = stateEnabled ? 2131230843 : 2131230841;
                            break;
                        case 5:
                            i = 2131231360;
                            break;
                        case 6:
                            i = 2131230856;
                            break;
                        // Any ordinal outside 0 to 6 throws HttpStatusException(20) instead of
                        // returning. Both tables must be extended together for a new tab type.
                        default:
                            throw new app.ui.root.HttpStatusException(20);
                    }
                } else {
                    boolean stateEnabled2 = ((uistate.UiState) ((core.LazyValue) featureFlags).getValue()).isEnabled();
                    switch (navigationTabType.ordinal()) {
                        case 0:
                            i = stateEnabled2 ? 2131231030 : 2131231028;
                            break;
                        case 1:
                            i = 2131230855;
                            break;
                        case 2:
                            i = 2131231019;
                            break;
                        case 3:
                            i = stateEnabled2 ? 2131231350 : 2131231352;
                            break;
                        case 4:
                            i = stateEnabled2 ? 2131230844 : 2131230842;
                            break;
                        case 5:
                            i = 2131231361;
                            break;
                        case 6:
                            i = 2131230857;
                            break;
                        default:
                            throw new app.ui.root.HttpStatusException(20);
                    }
                }
                // Boxed to fit the Object result of invoke, alongside the Boolean and Unit results
                // of the other modes.
                return Integer.valueOf(i);
        }
    }
}
