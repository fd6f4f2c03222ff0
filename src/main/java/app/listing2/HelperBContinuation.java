/*
 * Keeps two data slots, the last result and a label while a b0 call on its c_2 owner is suspended.
 */
package app.listing2;

import app.coroutines.Continuation2;

public final class HelperBContinuation extends Continuation2 {
    public com.lansano.otpublishers.headless.Internal.Helper.c_2 helper;

    public Object data;

    public Object extra;

    /**
     * Despite its name, stateD receives the resumed result; the int field state is the label
     * flagged by invokeSuspend.
     */
    public Object stateD;

    public int state;
    public final com.lansano.otpublishers.headless.Internal.Helper.c_2 owner;

    public HelperBContinuation(com.lansano.otpublishers.headless.Internal.Helper.c_2 helper, Continuation2 completion) {
        super(completion);
        this.owner = helper;
    }

    // Stores the result, flags the resume and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object state) {
        this.stateD = state;
        this.state |= Integer.MIN_VALUE;
        return owner.b0(null, this);
    }
}
