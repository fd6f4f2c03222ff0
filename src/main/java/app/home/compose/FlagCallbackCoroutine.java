package app.home.compose;

/**
 * Passes the current flag value to the callback.
 */
public final class FlagCallbackCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 onResult;
    public final B0.j0_2 state;

    /**
     * Parameter order (state, completion, callback) differs from field order; create must keep it.
     */
    public FlagCallbackCoroutine(B0.j0_2 state,
                                 kotlin.coroutines.Continuation $completion,
                                 kotlin.jvm.functions.Function1 onResult) {
        super(2, $completion);
        this.onResult = onResult;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object arg, kotlin.coroutines.Continuation $completion) {
        kotlin.jvm.functions.Function1 cb = this.onResult;
        B0.j0_2 st = this.state;
        return new FlagCallbackCoroutine(st, $completion, cb);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        FlagCallbackCoroutine coro = (FlagCallbackCoroutine) create((Qn.D_2) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit u = hm.UnitValue.a;
        coro.invokeSuspend(u);
        return u;
    }

    @Override
    public final Object invokeSuspend(Object argResult) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Jf.P2_2.f(argResult);

        // The value is read when the effect runs, so the callback gets the latest flag, not the
        // one at creation.
        kotlin.jvm.functions.Function1 cb = onResult;
        B0.j0_2 tmp = state;
        Boolean mutedVal = (Boolean) tmp.getValue();
        cb.invoke(mutedVal);
        return hm.UnitValue.a;
    }
}
