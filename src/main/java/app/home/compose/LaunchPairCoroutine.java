/*
 * Coroutine body that hands two child coroutine bodies, together with the scope it was created
 * with, to Qn.F_2.I: one built from the shared state and the loader, the other from the same state
 * and the action. create copies the three captures into a fresh instance and stores the scope
 * argument, and invoke runs that instance's body at once. The body returns Unit right after the
 * second call.
 */
package app.home.compose;

import kotlin.Unit;

/**
 * Effect block that launches two child coroutines sharing the same state.
 */
public final class LaunchPairCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Not final: set in create after construction, so only an instance made by create has a scope;
     * the body reads it back with a cast to CoroutineScope.
     */
    public Object scope;
    public final androidx.compose.runtime.MutableState state;
    public final kotlin.jvm.functions.Function0 loader;
    public final kotlin.jvm.functions.Function1 action;

    public LaunchPairCoroutine(androidx.compose.runtime.MutableState state,
                               kotlin.jvm.functions.Function0 loader,
                               kotlin.jvm.functions.Function1 action,
                               kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.state = state;
        this.loader = loader;
        this.action = action;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object arg, kotlin.coroutines.Continuation $completion) {
        kotlin.jvm.functions.Function1 bAction = this.action;
        kotlin.jvm.functions.Function0 aLoader = this.loader;
        androidx.compose.runtime.MutableState sState = this.state;
        LaunchPairCoroutine co = new LaunchPairCoroutine(sState, aLoader, bAction, $completion);
        co.scope = arg;
        return co;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 goes in uncast, so a non-scope argument fails only later, at the cast in
        // invokeSuspend.
        LaunchPairCoroutine coro = (LaunchPairCoroutine) create(p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = Unit.INSTANCE;
        coro.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        kotlinx.coroutines.CoroutineScope scopeVal = (kotlinx.coroutines.CoroutineScope) this.scope;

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

        // The second child is built after the first call returns; both children get null as their
        // continuation and share one state object.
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

        return Unit.INSTANCE;
    }
}
