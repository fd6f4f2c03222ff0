package app.compose3;

import androidx.compose.runtime.MutableState;

import app.support.ResultUnwrapper;
import app.support.StateEffects;

/**
 * Two-argument coroutine body that applies the effects of one state holder; create builds a fresh
 * copy per run.
 */
public final class CollectLoop extends nm.i_2 implements kotlin.jvm.functions.Function2 {
    public final MutableState $state;

    public CollectLoop(MutableState mutableState, lm.d_2 continuation) {
        super(2, continuation);
        this.$state = mutableState;
    }

    @Override
    public final lm.d_2 create(Object value, lm.d_2 continuation) {
        return new CollectLoop(this.$state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CollectLoop) create((Qn.D_2) scope, (lm.d_2) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * A failed prior result throws here before the state is touched.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        mm.a_2 coroutineSingletons = mm.a_2.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(result);
        StateEffects.apply(this.$state);
        return kotlin.Unit.INSTANCE;
    }
}
