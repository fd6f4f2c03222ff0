/*
 * Continuation frame for SlasAuthManager.ensureValidToken, with slots for an object, a Mutex and a
 * long across a suspension, plus the step label and result.
 */
package app.auth4;

public final class PollingState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public kotlinx.coroutines.sync.Mutex L$1;
    public long J$0;
    public int label;
    public Object result;
    public final SlasAuthManager this$0;

    public PollingState(SlasAuthManager slasAuthManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = slasAuthManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters ensureValidToken with 0L as its long argument and this frame as the
        // continuation.
        return this.this$0.ensureValidToken(0L, this);
    }
}
