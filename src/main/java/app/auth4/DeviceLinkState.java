/*
 * Continuation frame for SlasAuthManager.authorizeWithPkce, with slots for the manager, two
 * strings, one object and a boolean, plus the step label and result.
 */
package app.auth4;

public final class DeviceLinkState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SlasAuthManager L$0;
    public String L$1;
    public String L$2;
    public Object L$3;
    public boolean Z$0;
    public int label;
    public Object result;
    public final SlasAuthManager this$0;

    public DeviceLinkState(SlasAuthManager slasAuthManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = slasAuthManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters authorizeWithPkce passing null, null and false, with this frame as the
        // continuation.
        return this.this$0.authorizeWithPkce(null, null, false, this);
    }
}
