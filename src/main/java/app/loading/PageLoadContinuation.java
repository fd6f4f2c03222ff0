/*
 * Resume state for optIn: on resume, it saves the value, sets the top bit of stateLabel and calls
 * optIn again with a null first argument and itself.
 */
package app.loading;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageLoadContinuation extends ContinuationImpl {
    public Object result;
    public int stateLabel;
    public final OfferOptInService owner;

    public PageLoadContinuation(OfferOptInService offerOptInService,
            ContinuationImpl continuation) {
        super(continuation);
        this.owner = offerOptInService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return owner.optIn(null, this);
    }
}
