/*
 * Saved suspension state for SiteConfigRepository.fetchSiteConfig: resuming records the value in
 * result, flags label and calls fetchSiteConfig on the owner with itself so it continues from the
 * saved step.
 */
package app.config.sitecfg;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Not assigned here; keeps a repository reference alive across a suspension.
     */
    public SiteConfigRepository state;
    public int label;
    public final SiteConfigRepository owner;
    public Object result;

    public RefreshContinuation(SiteConfigRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark as resumed so the suspend function continues from the saved label
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSiteConfig(this);
    }
}
