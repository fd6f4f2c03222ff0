package app.home.compose;

/**
 * Passes the current flag value to the callback.
 */
public final class FlagCallbackCoroutine extends nm.i_2 implements wm.n_2 {
    public final wm.k onResult;
    public final B0.j0_2 state;

    /**
     * Parameter order (state, completion, callback) differs from field order; create must keep it.
     */
    public FlagCallbackCoroutine(B0.j0_2 state,
                                 lm.d_2 $completion,
                                 wm.k onResult) {
        super(2, $completion);
        this.onResult = onResult;
        this.state = state;
    }

    @Override
    public final lm.d_2 create(Object arg, lm.d_2 $completion) {
        wm.k cb = this.onResult;
        B0.j0_2 st = this.state;
        return new FlagCallbackCoroutine(st, $completion, cb);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        FlagCallbackCoroutine coro = (FlagCallbackCoroutine) create((Qn.D_2) p1, (lm.d_2) p2);
        hm.A_2 u = hm.A_2.a;
        coro.invokeSuspend(u);
        return u;
    }

    @Override
    public final Object invokeSuspend(Object argResult) {
        Object coroutineSuspended = mm.a_2.COROUTINE_SUSPENDED;
        Jf.P2_2.f(argResult);

        // The value is read when the effect runs, so the callback gets the latest flag, not the
        // one at creation.
        wm.k cb = onResult;
        B0.j0_2 tmp = state;
        Boolean mutedVal = (Boolean) tmp.getValue();
        cb.invoke(mutedVal);
        return hm.A_2.a;
    }
}
