/*
 * Calls the composable for either the title or the subtitle of the pickup form with a captured
 * PickupState, chosen by the code given at construction.
 */
package app.contact.ui;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.util.CheckoutFormContent;

import checkout.pickupinfo.PickupState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SceneUpdater implements Function2 {
    // Selects which composable is called.
    public final int switching_field;
    public final PickupState pickupState;
    public final int changed;

    /**
     * changed comes before the selector code in the parameter list.
     */
    public SceneUpdater(PickupState pickupState, int i, int i2) {
        this.switching_field = i2;
        this.pickupState = pickupState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Code 0 draws the title and any other value draws the subtitle. Each call gets
        // updateChangedFlags(changed | 1), so for example 2 becomes 3.
        switch (this.switching_field) {
            case 0:
                CheckoutFormContent.renderFormTitle(this.pickupState, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                CheckoutFormContent.renderFormSubtitle(this.pickupState, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
