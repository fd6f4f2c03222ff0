/*
 * Continuation frame for SlasAuthManager.createMember, with slots for the manager, one object and
 * a boolean, plus the step label and result.
 */
package app.auth4;

public final class RegistrationState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SlasAuthManager L$0;
    public Object L$1;
    public boolean Z$0;
    public int label;
    public Object result;
    public final SlasAuthManager this$0;

    public RegistrationState(SlasAuthManager slasAuthManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = slasAuthManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters createMember passing null and false, with this frame as the continuation.
        return this.this$0.createMember(null, false, this);
    }
}
