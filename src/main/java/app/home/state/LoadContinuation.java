/*
 * Continuation for HomeComponent.runAfterCheck. It stores the resumed value in input, sets the top
 * bit of stateBits and re-enters the static method. Its fields give room for two Function0 values,
 * a retry flag and a result.
 */
package app.home.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class LoadContinuation extends ContinuationImpl {
    public final HomeComponent owner;
    public int stateBits;
    public Object input;
    public Function0 primary;
    public Function0 fallback;
    public boolean retry;
    public Object result;

    public LoadContinuation(HomeComponent homeComponent, ContinuationImpl continuation) {
        super(continuation);
        this.owner = homeComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // The owner is passed explicitly because runAfterCheck is static; every other argument is
        // null here.
        return HomeComponent.runAfterCheck(this.owner, null, null, null, this);
    }
}
