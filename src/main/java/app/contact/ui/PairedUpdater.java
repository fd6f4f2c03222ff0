/*
 * Calls one of two pickup-form composables with a captured PickupState and two captured actions
 * when invoked with a composer. The code chosen at construction picks which composable, and invoke
 * always returns Unit.INSTANCE.
 */
package app.contact.ui;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.util.CheckoutFormContent;

import checkout.pickupinfo.PickupState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairedUpdater implements Function2 {
    // Selects which composable is called.
    public final int switching_field;
    public final PickupState pickupState;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;

    /**
     * changed comes before the selector code in the parameter list. Both actions are stored as
     * given and passed in that same order to either composable.
     */
    public PairedUpdater(PickupState pickupState, Function0 function0, Function0 function02, int i, int i2) {
        this.switching_field = i2;
        this.pickupState = pickupState;
        this.firstAction = function0;
        this.secondAction = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Code 0 draws the form actions and any other value draws the form button. The mask passed
        // is updateChangedFlags(changed | 1), and the integer argument to invoke is only unboxed,
        // never used.
        switch (this.switching_field) {
            case 0:
                CheckoutFormContent.renderFormActions(this.pickupState, this.firstAction, this.secondAction, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                CheckoutFormContent.renderFormButton(this.pickupState, this.firstAction, this.secondAction, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
