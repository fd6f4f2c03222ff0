/*
 * Wraps one of two actions held by a DataBridge as a no-argument function returning Unit.INSTANCE;
 * the code passed at construction decides which action each invoke call runs.
 */
package app.contact.ui;

import app.auth.DataBridge;
import app.checkout2.CheckoutActionRunner;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    // Selects which action of the bridge is invoked.
    public final int switching_field;
    public final DataBridge dataBridge;

    public ActionInvoker(DataBridge dataBridge, int i) {
        this.switching_field = i;
        this.dataBridge = dataBridge;
    }

    @Override
    public final Object invoke() {
        // Codes 0 and 1 both run primaryAction; any other value, negatives included, runs
        // secondaryAction.
        switch (this.switching_field) {
            case 0:
                ((CheckoutActionRunner) this.dataBridge.primaryAction).invoke();
                return Unit.INSTANCE;
            case 1:
                ((CheckoutActionRunner) this.dataBridge.primaryAction).invoke();
                return Unit.INSTANCE;
            default:
                ((CheckoutActionRunner) this.dataBridge.secondaryAction).invoke();
                return Unit.INSTANCE;
        }
    }
}
