/*
 * Continuation for HomeComponent.loadUserState. On resume, invokeSuspend stores the incoming
 * result, sets the top bit of stateBits and calls loadUserState again with this object in place of
 * a fresh argument.
 */
package app.home.state;

import app.auth.model.AuthState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public final HomeComponent owner;
    public int stateBits;
    public Object input;
    public AuthState repository;
    public HomeComponent store;

    public FetchContinuation(HomeComponent homeComponent, ContinuationImpl continuation) {
        super(continuation);
        this.owner = homeComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The top bit is what separates a resumed call from a first call.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.loadUserState(null, this);
    }
}
