/*
 * Continuation for RewardsStateCollector.refreshIfNeeded. invokeSuspend saves the resumed value in
 * input, sets the top bit of stateBits and calls refreshIfNeeded again on the owner. It passes
 * itself, with null as the first argument.
 */
package app.home.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public final RewardsStateCollector owner;
    public int stateBits;
    public Object input;
    public RewardsStateCollector step;

    public StepContinuation(RewardsStateCollector rewardsStateCollector, Continuation continuation) {
        super(continuation);
        this.owner = rewardsStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.refreshIfNeeded(null, this);
    }
}
