package app.functions;

/**
 * Suspend lambda that answers whether a recomposer state is ShutDown; it returns its result
 * without ever suspending.
 */
public final class ShutDownStateCheck extends nm.i_2 implements wm.n_2 {
    public Object state;

    @Override
    public final lm.d_2 create(Object obj, lm.d_2 continuation) {
        ShutDownStateCheck suspendLambda = new ShutDownStateCheck(2, continuation);
        suspendLambda.state = obj;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so one check never sees the state of another.
        return ((ShutDownStateCheck) create((RecomposerState) obj, (lm.d_2) obj2)).invokeSuspend(hm.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        mm.a_2 coroutineSingletons = mm.a_2.COROUTINE_SUSPENDED;
        Jf.P2_2.f(obj);
        Object obj2 = (RecomposerState) this.state;
        return Boolean.valueOf(obj2 == RecomposerState.ShutDown);
    }

    public ShutDownStateCheck(int arity, lm.d_2 continuation) {
        super(arity, continuation);
    }
}
