/*
 * A coroutine body that reads a captured MutableState once and, if it holds a value, passes that
 * value to the captured function; it never suspends.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import app.support.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ValueCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $state;
    public final Function1 $this_ValueCollector;

    public ValueCollector(MutableState mutableState2, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$state = mutableState2;
        this.$this_ValueCollector = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy captures the same state and function.
        return new ValueCollector(this.$state, this.$this_ValueCollector, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ValueCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Read once, so a value set after this line is not delivered by this run.
        Object value = this.$state.getValue();
        // Null is skipped, so an empty state never reaches the function. Example: a state holding
        // 5 calls the function with 5; a state holding null returns Unit with no call.
        if (value != null) {
            this.$this_ValueCollector.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
