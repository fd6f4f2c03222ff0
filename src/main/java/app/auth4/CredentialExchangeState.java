/*
 * Continuation frame for SlasAuthManager.signInWithAuthCode, keeping the manager and one string
 * across a suspension, plus the step label and last result.
 */
package app.auth4;

public final class CredentialExchangeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SlasAuthManager L$0;
    public String L$1;
    public int label;
    public Object result;
    public final SlasAuthManager this$0;

    public CredentialExchangeState(SlasAuthManager slasAuthManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = slasAuthManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters signInWithAuthCode with two null arguments and this frame as the continuation.
        return this.this$0.signInWithAuthCode(null, null, this);
    }
}
