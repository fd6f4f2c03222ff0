/*
 * No-argument action bound to an IneligibleZipRootComponent; its variant picks between running the
 * component's callback and dispatching a Confirmation action to the component's store.
 */
package app.confirmation;

import kotlin.Unit;

import actions.ActionWrapper;

import kotlin.jvm.functions.Function0;

public final class ConfirmationInvoker implements Function0 {
    public final int variant;
    public final IneligibleZipRootComponent component;

    public ConfirmationInvoker(IneligibleZipRootComponent ineligibleZipRootComponent, int i) {
        this.variant = i;
        this.component = ineligibleZipRootComponent;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        IneligibleZipRootComponent ineligibleZipRootComponent = this.component;
        switch (i) {
            case 0:
                ineligibleZipRootComponent.callback.invoke();
                return Unit.INSTANCE;
            default:
                // Any variant other than 0 lands here, so only 0 reaches the callback; the
                // Confirmation singleton is wrapped together with 15 and sent along with a
                // StackDiffFunction.
                ineligibleZipRootComponent.store.dispatch(new ActionWrapper(Confirmation.INSTANCE, 15), new StackDiffFunction(0));
                return Unit.INSTANCE;
        }
    }
}
