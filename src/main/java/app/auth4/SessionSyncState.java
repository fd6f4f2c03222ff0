/*
 * Continuation frame for SlasAuthManager.ensureGuestSessionStatus that has no saved-value slots,
 * only the step label and last result.
 */
package app.auth4;

public final class SessionSyncState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final SlasAuthManager this$0;

    public SessionSyncState(SlasAuthManager slasAuthManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = slasAuthManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume and keeps the low bits for ensureGuestSessionStatus to read.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.ensureGuestSessionStatus(this);
    }
}
