/*
 * Suspend lambda of arity 2 that, when run, sets a captured MutableState to true and finishes with
 * Unit.
 */
package app.birthday;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.support.ResultUnwrapper;

public final class SetTrueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public SetTrueCoroutine(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    public final MutableState state;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each create makes a fresh copy bound to the new continuation while keeping the same
        // state.
        return new SetTrueCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke creates that copy and runs its body at once, with Unit as the resume value.
        return ((SetTrueCoroutine) this.create(((CoroutineScope) scope), ((Continuation) continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The state is written only if this call returns normally, and no suspending call precedes
        // the write.
        ResultUnwrapper.throwOnFailure($result);
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
