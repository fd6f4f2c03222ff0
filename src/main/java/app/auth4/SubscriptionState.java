/*
 * Continuation frame for SlasAuthManager.trackEvent with no saved-value slots, only the step label
 * and the latest result.
 */
package app.auth4;

public final class SubscriptionState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final SlasAuthManager this$0;

    public SubscriptionState(SlasAuthManager slasAuthManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = slasAuthManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters trackEvent with a null argument and this frame as the continuation.
        return this.this$0.trackEvent(null, this);
    }
}
