/*
 * Suspension state for CheckoutRootComponent.clearStore. When resumed, invokeSuspend saves the
 * incoming result and sets the sign bit of label. clearStore then sees a resumption rather than a
 * new call, and invokeSuspend re-enters it with this continuation.
 */
package app.checkout2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreClearContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CheckoutRootComponent component;

    public StoreClearContinuation(CheckoutRootComponent checkoutRootComponent, ContinuationImpl continuation) {
        super(continuation);
        this.component = checkoutRootComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The result of clearStore is passed back to the caller, suspended or complete.
        return CheckoutRootComponent.clearStore(this.component, this);
    }
}
