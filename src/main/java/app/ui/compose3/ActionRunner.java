/*
 * Adapts a DelegatingComponent into a no-argument Kotlin callback. The int chosen at construction
 * picks which of the component's two stored CustomFieldState values invoke() fires, and the call
 * always returns Unit.
 */
package app.ui.compose3;

import kotlin.Unit;
import app.torrebex.DismissType;
import kotlin.jvm.functions.Function0;
import shop.CustomFieldState;
import shop.DelegatingComponent;

public final class ActionRunner implements Function0 {
    public final int changed;
    public final DelegatingComponent component;

    public ActionRunner(DelegatingComponent delegatingComponent, int i) {
        this.changed = i;
        this.component = delegatingComponent;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        DelegatingComponent delegatingComponent = this.component;
        // A changed value of 0 fires primary. Any other value, not only 1, falls to the default
        // branch and fires secondary.
        switch (this.changed) {
            case 0: {
                CustomFieldState customFieldState = (CustomFieldState) delegatingComponent.primary;
                customFieldState.invoke();
                return unitValue;
            }
            default: {
                DismissType dismissType = DismissType.ContinueAsGuest;
                ((CustomFieldState) delegatingComponent.secondary).invoke();
                return unitValue;
            }
        }
    }
}
