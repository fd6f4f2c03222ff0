/*
 * Continuation frame for SlasAuthManager.fetchBondToken, keeping a saved manager slot, the step
 * label and the last result.
 */
package app.auth4;

public final class PaymentState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SlasAuthManager L$0;
    public int label;
    public Object result;
    public final SlasAuthManager this$0;

    public PaymentState(SlasAuthManager slasAuthManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = slasAuthManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchBondToken with two null arguments and this frame as the continuation.
        return this.this$0.fetchBondToken(null, null, this);
    }
}
