/*
 * A coroutine body that, when run, resets the list state held in a captured MutableState through
 * LazyListHelpers.resetListState and completes without suspending.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import app.support.LazyListHelpers;
import app.support.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StateReleaser extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $state;

    public StateReleaser(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy shares the same MutableState, so every run resets the same holder.
        return new StateReleaser(this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the fresh copy at once, with Unit as the resume value.
        return ((StateReleaser) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the state is touched.
        ResultUtils.throwOnFailure(obj);
        LazyListHelpers.resetListState(this.$state);
        return Unit.INSTANCE;
    }
}
