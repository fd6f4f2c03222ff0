/*
 * Continuation frame for SlasAuthManager.refreshSlasToken, built on a plain Continuation and
 * keeping a manager slot, step label and result.
 */
package app.auth4;

public final class ReceiptState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SlasAuthManager L$0;
    public int label;
    public Object result;
    public final SlasAuthManager this$0;

    public ReceiptState(SlasAuthManager slasAuthManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = slasAuthManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters refreshSlasToken with this frame once the sign bit marks the resume.
        return this.this$0.refreshSlasToken(this);
    }
}
