/*
 * Exposes one of two callbacks of a CheckoutComponent2 as a no-argument function returning
 * Unit.INSTANCE, chosen by the code given at construction.
 */
package app.contact.ui;

import app.checkout2.CheckoutComponent2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    // Selects which callback of the component is invoked.
    public final int switching_field;
    /**
     * The callback fields are read at each invoke call, so whatever the component holds at that
     * moment is what runs.
     */
    public final CheckoutComponent2 component;

    public CallbackInvoker(CheckoutComponent2 checkoutComponent, int i) {
        this.switching_field = i;
        this.component = checkoutComponent;
    }

    @Override
    public final Object invoke() {
        // Only code 3 runs dataSource; codes 0, 1, 2, 4 and every other value, negatives included,
        // run dependencyState. Either field must hold a Function0 or the cast throws
        // ClassCastException.
        switch (this.switching_field) {
            case 0:
                ((Function0) this.component.dependencyState).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.component.dependencyState).invoke();
                return Unit.INSTANCE;
            case 2:
                ((Function0) this.component.dependencyState).invoke();
                return Unit.INSTANCE;
            case 3:
                ((Function0) this.component.dataSource).invoke();
                return Unit.INSTANCE;
            case 4:
                ((Function0) this.component.dependencyState).invoke();
                return Unit.INSTANCE;
            default:
                ((Function0) this.component.dependencyState).invoke();
                return Unit.INSTANCE;
        }
    }
}
