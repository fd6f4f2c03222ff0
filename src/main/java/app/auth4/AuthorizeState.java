/*
 * Continuation frame for SlasAuthManager.ensureGuestSession that keeps a saved manager slot, the
 * step label and the latest result.
 */
package app.auth4;

public final class AuthorizeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SlasAuthManager L$0;
    public int label;
    public Object result;
    public final SlasAuthManager this$0;

    public AuthorizeState(SlasAuthManager slasAuthManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = slasAuthManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so the re-entered method can reuse this frame; the lower
        // bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.ensureGuestSession(this);
    }
}
