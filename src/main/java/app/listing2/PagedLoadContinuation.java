/*
 * Keeps the page and pageSize fields, last result and label while an e0 call on its c_2 owner is
 * suspended.
 */
package app.listing2;

import app.coroutines.Continuation2;

public final class PagedLoadContinuation extends Continuation2 {
    public int page;

    public int pageSize;

    public Object state;

    public int state2;
    public final com.lansano.otpublishers.headless.Internal.Helper.c_2 owner;

    public PagedLoadContinuation(com.lansano.otpublishers.headless.Internal.Helper.c_2 helper, Continuation2 completion) {
        super(completion);
        this.owner = helper;
    }

    // Stores the result, flags the resume and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object state) {
        this.state = state;
        this.state2 |= Integer.MIN_VALUE;
        // Re-entry passes 0 for both int arguments, so the first call's numbers survive only where
        // stored in this object or the owner.
        return owner.e0(0, 0, this);
    }
}
