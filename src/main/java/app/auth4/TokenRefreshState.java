/*
 * Continuation frame for SlasAuthManager.signIn, keeping the manager and a SignInRequest across a
 * suspension, plus the step label and result.
 */
package app.auth4;

public final class TokenRefreshState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SlasAuthManager L$0;
    public SignInRequest L$1;
    public int label;
    public Object result;
    public final SlasAuthManager this$0;

    public TokenRefreshState(SlasAuthManager slasAuthManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = slasAuthManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters signIn with a null request and this frame as the continuation.
        return this.this$0.signIn(null, this);
    }
}
