package app.home.compose;

/**
 * Effect that stores whether the view is visible and either enabled or ready.
 */
public final class CombinedFlagCoroutine extends nm.i_2 implements wm.n_2 {
    /**
     * isEnabled is a plain value fixed at creation, while isVisible and isReady are read as state
     * when the effect runs.
     */
    public final boolean isEnabled;
    public final B0.j0_2 isVisible;
    public final B0.o1_2 isReady;
    public final B0.j0_2 combined;

    public CombinedFlagCoroutine(boolean isEnabled,
                                 B0.j0_2 isVisible,
                                 B0.o1_2 isReady,
                                 B0.j0_2 combined,
                                 lm.d_2 $completion) {
        super(2, $completion);
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isReady = isReady;
        this.combined = combined;
    }

    @Override
    public final lm.d_2 create(Object arg, lm.d_2 $completion) {
        return new CombinedFlagCoroutine(
                this.isEnabled,
                this.isVisible,
                this.isReady,
                this.combined,
                $completion
        );
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CombinedFlagCoroutine coro = (CombinedFlagCoroutine) create((Qn.D_2) p1, (lm.d_2) p2);
        hm.A_2 u = hm.A_2.a;
        coro.invokeSuspend(u);
        return u;
    }

    @Override
    public final Object invokeSuspend(Object argResult) {
        Object coroutineSuspended = mm.a_2.COROUTINE_SUSPENDED;
        Jf.P2_2.f(argResult);

        // Visibility gates everything: a hidden view always stores false, even when enabled or
        // ready.
        Boolean v = (Boolean) isVisible.getValue();
        boolean hasCombined = false;
        if (v) {
            // isReady is read only when isEnabled is false, because of short-circuit evaluation.
            hasCombined = isEnabled || (Boolean) isReady.getValue();
        }

        // The result is written on every run, so a stale true is cleared when conditions no longer
        // hold.
        combined.setValue(
                (Boolean) (hasCombined)
        );

        return hm.A_2.a;
    }
}
