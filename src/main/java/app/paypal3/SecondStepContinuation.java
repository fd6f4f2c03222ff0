/*
 * Continuation that keeps the value it is resumed with and re-enters PayPalFlow.secondStep,
 * handing itself over so that step can continue.
 */
package app.paypal3;

public final class SecondStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PayPalFlow api;
    public int label;
    public Object result;

    public SecondStepContinuation(PayPalFlow api, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set; its lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.api.secondStep(null, this);
    }
}
