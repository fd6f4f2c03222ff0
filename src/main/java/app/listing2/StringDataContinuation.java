/*
 * Holds the name, last result and label needed to resume a d0 call on its c_2 owner.
 */
package app.listing2;

import app.coroutines.Continuation2;

public final class StringDataContinuation extends Continuation2 {
    public String name;

    public Object state;

    /**
     * invokeSuspend sets the sign bit here without clearing other bits, so a label of 3 becomes
     * -2147483645.
     */
    public int state2;
    public final com.lansano.otpublishers.headless.Internal.Helper.c_2 owner;

    public StringDataContinuation(com.lansano.otpublishers.headless.Internal.Helper.c_2 helper, Continuation2 completion) {
        super(completion);
        this.owner = helper;
    }

    // Stores the result, flags the resume and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object state) {
        this.state = state;
        this.state2 |= Integer.MIN_VALUE;
        return owner.d0(null, this);
    }
}
