/*
 * Coroutine body that reads the boolean held in a mutable state and hands it to a one-argument
 * callback. Each invoke makes a fresh instance through create, carrying over the callback and the
 * state, and runs the body once without suspending, so the callback has run before invoke returns.
 */
package app.home.compose;

import kotlin.Unit;

/**
 * Passes the current flag value to the callback.
 */
public final class FlagCallbackCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 onResult;
    public final androidx.compose.runtime.MutableState state;

    /**
     * The state comes first, the continuation second and the callback last; create keeps this
     * order when copying.
     */
    public FlagCallbackCoroutine(androidx.compose.runtime.MutableState state,
                                 kotlin.coroutines.Continuation $completion,
                                 kotlin.jvm.functions.Function1 onResult) {
        super(2, $completion);
        this.onResult = onResult;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object arg, kotlin.coroutines.Continuation $completion) {
        kotlin.jvm.functions.Function1 cb = this.onResult;
        androidx.compose.runtime.MutableState st = this.state;
        return new FlagCallbackCoroutine(st, $completion, cb);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        FlagCallbackCoroutine coro = (FlagCallbackCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit u = Unit.INSTANCE;
        coro.invokeSuspend(u);
        return u;
    }

    @Override
    public final Object invokeSuspend(Object argResult) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(argResult);

        kotlin.jvm.functions.Function1 cb = onResult;
        androidx.compose.runtime.MutableState tmp = state;
        // The value is read when the body runs, not when the coroutine is built, so a write to the
        // state made before invoke is seen; a null or non-Boolean value fails at this cast.
        Boolean mutedVal = (Boolean) tmp.getValue();
        cb.invoke(mutedVal);
        return Unit.INSTANCE;
    }
}
