package app.compose3;

import androidx.compose.runtime.MutableState;

import app.support.ResultUnwrapper;
import app.support.LazyListHelpers;

/**
 * Two-argument coroutine body that resets one list state holder to a fresh list state (the one-shot reset
 * effect, as app.ui.compose3.ApplyJobEffect runs it); create builds a fresh
 * copy per run.
 */
public final class CollectLoop extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState $state;

    public CollectLoop(MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CollectLoop(this.$state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CollectLoop) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * A failed prior result throws here before the state is touched.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(result);
        LazyListHelpers.resetListState(this.$state);
        return kotlin.Unit.INSTANCE;
    }
}
