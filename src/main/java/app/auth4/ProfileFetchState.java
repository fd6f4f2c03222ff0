/*
 * Continuation frame for SlasAuthManager.fetchSfmcToken, keeping a saved manager slot, the step
 * label and the last result.
 */
package app.auth4;

public final class ProfileFetchState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SlasAuthManager L$0;
    public int label;
    public Object result;
    public final SlasAuthManager this$0;

    public ProfileFetchState(SlasAuthManager slasAuthManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = slasAuthManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its other bits, so the next fetchSfmcToken call
        // counts as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchSfmcToken(this);
    }
}
