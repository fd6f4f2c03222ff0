package app.home.compose;

/**
 * Effect block that launches two child coroutines sharing the same state.
 */
public final class LaunchPairCoroutine extends nm.i_2 implements wm.n_2 {
    /**
     * Holds the coroutine scope received in create, so invokeSuspend can launch children into it.
     */
    public Object scope;
    public final B0.j0_2 state;
    public final wm.a_2 loader;
    public final wm.k action;

    public LaunchPairCoroutine(B0.j0_2 state,
                               wm.a_2 loader,
                               wm.k action,
                               lm.d_2 $completion) {
        super(2, $completion);
        this.state = state;
        this.loader = loader;
        this.action = action;
    }

    @Override
    public final lm.d_2 create(Object arg, lm.d_2 $completion) {
        wm.k bAction = this.action;
        wm.a_2 aLoader = this.loader;
        B0.j0_2 sState = this.state;
        LaunchPairCoroutine co = new LaunchPairCoroutine(sState, aLoader, bAction, $completion);
        // The scope must be stored before invokeSuspend runs, which casts it to a scope and
        // launches into it.
        co.scope = arg;
        return co;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LaunchPairCoroutine coro = (LaunchPairCoroutine) create(p1, (lm.d_2) p2);
        hm.A_2 unit = hm.A_2.a;
        coro.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = mm.a_2.COROUTINE_SUSPENDED;
        Jf.P2_2.f(result);

        // Launching in this scope ties both children to the effect, so they stop when it is
        // cancelled.
        Qn.D_2 scopeVal = (Qn.D_2) this.scope;

        // both children run in the effect's scope; 3 is the default-argument mask
        Qn.F_2.I(
                scopeVal,
                null,
                null,
                new ObserveStateCoroutine(
                        this.state,
                        null,
                        this.loader
                ),
                3
        );

        // The second child is launched right after the first without waiting, so the two run
        // concurrently and neither orders the other.
        Qn.F_2.I(
                scopeVal,
                null,
                null,
                new ObserveUpdatesCoroutine(
                        this.state,
                        null,
                        this.action
                ),
                3
        );

        // Returns at once after launching; the children keep running after this block completes.
        return hm.A_2.a;
    }
}
