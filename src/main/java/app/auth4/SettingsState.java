/*
 * Continuation frame for SlasAuthManager.logout, keeping a TokenLease across a suspension along
 * with the step label and last result.
 */
package app.auth4;

import shop.TokenLease;

public final class SettingsState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TokenLease L$0;
    public int label;
    public Object result;
    public final SlasAuthManager this$0;

    public SettingsState(SlasAuthManager slasAuthManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = slasAuthManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters logout with false as its flag argument and this frame as the continuation.
        return this.this$0.logout(false, this);
    }
}
