/*
 * Saved suspension state for SiteConfigRepository.refreshIfExpired: resuming stores the value in
 * result, flags label and re-enters the static refreshIfExpired with the owner and itself, which
 * continues at the saved step.
 */
package app.config.sitecfg;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Not assigned here; holds a repository reference across a suspension.
     */
    public SiteConfigRepository state;
    public int label;
    public final SiteConfigRepository owner;
    public Object result;

    public LoadContinuation(SiteConfigRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark as resumed so the suspend function continues from the saved label
        this.label |= Integer.MIN_VALUE;
        return SiteConfigRepository.refreshIfExpired(this.owner, this);
    }
}
