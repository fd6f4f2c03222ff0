/*
 * No-argument action bound to a CheckoutPageComponent: variant 0 runs the component's callback,
 * and every other variant records an analytics action for the page instead.
 */
package app.ui4;

import app.checkout2.CheckoutPageComponent;

import app.util.AnalyticsTracker;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActionInvoker implements Function0 {
    public final int variant;
    public final CheckoutPageComponent checkoutPage;

    public ActionInvoker(CheckoutPageComponent checkoutPageComponent, int i) {
        this.variant = i;
        this.checkoutPage = checkoutPageComponent;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        CheckoutPageComponent checkoutPageComponent = this.checkoutPage;
        // Only 0 is special-cased; any other variant value, negative included, falls through to
        // the analytics branch.
        switch (i) {
            case 0:
                checkoutPageComponent.getCallback().invoke();
                return Unit.INSTANCE;
            default:
                AnalyticsTracker.trackAction(checkoutPageComponent, "");
                return Unit.INSTANCE;
        }
    }
}
