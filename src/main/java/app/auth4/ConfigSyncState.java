/*
 * Continuation frame for SlasAuthManager.transferGuestBasket, with slots for the manager, two
 * strings and a boolean across a suspension, plus the step label and result.
 */
package app.auth4;

public final class ConfigSyncState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SlasAuthManager L$0;
    public String L$1;
    public String L$2;
    public boolean Z$0;
    public int label;
    public Object result;
    public final SlasAuthManager this$0;

    public ConfigSyncState(SlasAuthManager slasAuthManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = slasAuthManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null, null and false as arguments and this frame as the continuation.
        return this.this$0.transferGuestBasket(null, null, false, this);
    }
}
