/*
 * Suspend lambda of arity 2 that writes a captured String into a captured MutableState when run.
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

public final class SetValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public SetValueCoroutine(String value, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.value = value;
        this.state = state;
    }

    public final String value;
    public final MutableState state;

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        // The input is ignored; the copy keeps value and state and binds only the new
        // continuation.
        return new SetValueCoroutine(this.value, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the fresh copy's body at once, resuming it with Unit.
        return ((SetValueCoroutine) this.create(((CoroutineScope) scope), ((Continuation) continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure($result);
        String newValue = this.value;
        // A null value leaves the state as it was, so this lambda never stores null; an empty
        // string is still written.
        if(newValue != null) {
            this.state.setValue(newValue);
        }
        return Unit.INSTANCE;
    }
}
