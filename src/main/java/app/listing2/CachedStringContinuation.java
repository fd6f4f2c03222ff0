/*
 * Carries the saved name, last result and resume label for a suspending c0 call on its c_2 owner,
 * so that call can be entered again later.
 */
package app.listing2;

import app.coroutines.Continuation2;

public final class CachedStringContinuation extends Continuation2 {
    public com.lansano.otpublishers.headless.Internal.Helper.c_2 helper;

    public String name;

    public Object state;

    /**
     * OR with Integer.MIN_VALUE sets only the sign bit: a label of 1 becomes -2147483647.
     */
    public int state2;
    public final com.lansano.otpublishers.headless.Internal.Helper.c_2 owner;

    public CachedStringContinuation(com.lansano.otpublishers.headless.Internal.Helper.c_2 helper, Continuation2 completion) {
        super(completion);
        this.owner = helper;
    }

    // Stores the result, flags the resume and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object state) {
        this.state = state;
        this.state2 |= Integer.MIN_VALUE;
        return owner.c0(null, this);
    }
}
