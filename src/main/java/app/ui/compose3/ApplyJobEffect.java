package app.ui.compose3;

import app.coroutines.Continuation2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.support.LazyListHelpers;
import app.support.ResultUnwrapper;

/**
 * Resets the held list state each time the effect launches. The body never suspends, so the reset
 * finishes before invoke returns.
 */
public final class ApplyJobEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;

    public ApplyJobEffect(MutableState mutableState, Continuation2 continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ApplyJobEffect(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplyJobEffect applyJobEffect = (ApplyJobEffect) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unitValue = Unit.INSTANCE;
        applyJobEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        LazyListHelpers.resetListState(this.state);
        return Unit.INSTANCE;
    }
}
