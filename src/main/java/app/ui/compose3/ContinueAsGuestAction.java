/*
 * Turns a ComponentDelegate into a no-argument callback that runs the ScreenAction stored in the
 * delegate's state field.
 */
package app.ui.compose3;

import kotlin.Unit;
import app.torrebex.DismissType;
import kotlin.jvm.functions.Function0;
import app.navigation.ComponentDelegate;
import app.root.ScreenAction;

public final class ContinueAsGuestAction implements Function0 {
    public final ComponentDelegate delegate;
    public final int changed;

    public ContinueAsGuestAction(ComponentDelegate componentDelegate, int i) {
        this.changed = i;
        this.delegate = componentDelegate;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        ComponentDelegate componentDelegate = this.delegate;
        // Both branches run the same call, so the changed value given to the constructor does not
        // alter the outcome. state must hold a ScreenAction, or the cast throws.
        switch (this.changed) {
            case 0: {
                DismissType dismissType = DismissType.ContinueAsGuest;
                ((ScreenAction) componentDelegate.state).invoke();
                return unitValue;
            }
            default: {
                DismissType dismissType = DismissType.ContinueAsGuest;
                ((ScreenAction) componentDelegate.state).invoke();
                return unitValue;
            }
        }
    }
}
