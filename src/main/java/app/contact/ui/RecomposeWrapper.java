/*
 * Holds a modifier, a checkout component, a pickup state and a changed mask, and replays them into
 * one of two checkout form composables. Which composable runs is fixed by the constructor chosen,
 * not by an argument.
 */
package app.contact.ui;

import app.checkout2.CheckoutComponent2;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.util.CheckoutFormContent;
import app.util.ComposeScreens;

import androidx.compose.ui.Modifier;

import checkout.pickupinfo.PickupState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Restarts one of two composables with the values captured at construction; invoke is called with
 * a composer and an ignored changed value, and always returns Unit.INSTANCE.
 */
public final class RecomposeWrapper implements Function2 {
    // Selects which composable is called; set by the chosen constructor.
    public final int switching_field;
    public final Modifier modifier;
    public final CheckoutComponent2 checkoutComponent;
    public final PickupState pickupState;
    public final int changed;

    /**
     * Component-then-state parameter order selects code 1, so invoke calls showFormTypeContent.
     * The two constructors differ only in this order, so swapping the arguments at a call site
     * changes which composable is drawn.
     */
    public RecomposeWrapper(Modifier modifier, CheckoutComponent2 checkoutComponent, PickupState pickupState, int i) {
        this.switching_field = 1;
        this.modifier = modifier;
        this.checkoutComponent = checkoutComponent;
        this.pickupState = pickupState;
        this.changed = i;
    }

    /**
     * State-then-component parameter order selects code 0, so invoke calls renderFormBody.
     */
    public RecomposeWrapper(Modifier modifier, PickupState pickupState, CheckoutComponent2 checkoutComponent, int i) {
        this.switching_field = 0;
        this.modifier = modifier;
        this.pickupState = pickupState;
        this.checkoutComponent = checkoutComponent;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Both branches pass the mask first, then the composer, component, state and modifier. Bit
        // 0 of the stored mask is set before updateChangedFlags; for example, changed = 6 is
        // passed as 7.
        switch (this.switching_field) {
            case 0:
                ComposeScreens.renderFormBody(ComposeHelpers.updateChangedFlags(this.changed | 1), composer, this.checkoutComponent, this.pickupState, this.modifier);
                return Unit.INSTANCE;
            default:
                CheckoutFormContent.showFormTypeContent(ComposeHelpers.updateChangedFlags(this.changed | 1), composer, this.checkoutComponent, this.pickupState, this.modifier);
                return Unit.INSTANCE;
        }
    }
}
