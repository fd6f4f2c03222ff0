/*
 * Continuation frame for SlasAuthManager.refreshTokenIfExpired, keeping a saved manager slot, the
 * step label and the last result.
 */
package app.auth4;

public final class DelayedRetryState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SlasAuthManager L$0;
    public int label;
    public Object result;
    public final SlasAuthManager this$0;

    public DelayedRetryState(SlasAuthManager slasAuthManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = slasAuthManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters with 0L as the long argument; the sign bit set just above marks it as a
        // resume.
        return this.this$0.refreshTokenIfExpired(0L, this);
    }
}
