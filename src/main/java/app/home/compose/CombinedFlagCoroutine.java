/*
 * Coroutine body that recomputes one derived flag: true only when the visible state holds true and
 * either the captured enabled value or the ready state is true. Each invoke builds a fresh
 * instance through create, passing on the same four captures, and runs its body once without
 * suspending. The combined state has therefore been written before invoke returns.
 */
package app.home.compose;

import kotlin.Unit;

/**
 * Effect that stores whether the view is visible and either enabled or ready.
 */
public final class CombinedFlagCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Captured as a plain value when the coroutine is built, unlike the other three inputs, which
     * are states read each time the body runs.
     */
    public final boolean isEnabled;
    public final androidx.compose.runtime.MutableState isVisible;
    public final androidx.compose.runtime.State isReady;
    public final androidx.compose.runtime.MutableState combined;

    public CombinedFlagCoroutine(boolean isEnabled,
                                 androidx.compose.runtime.MutableState isVisible,
                                 androidx.compose.runtime.State isReady,
                                 androidx.compose.runtime.MutableState combined,
                                 kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isReady = isReady;
        this.combined = combined;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object arg, kotlin.coroutines.Continuation $completion) {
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
        CombinedFlagCoroutine coro = (CombinedFlagCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit u = Unit.INSTANCE;
        coro.invokeSuspend(u);
        return u;
    }

    @Override
    public final Object invokeSuspend(Object argResult) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(argResult);

        Boolean v = (Boolean) isVisible.getValue();
        boolean hasCombined = false;
        // The ready state is read only when visible is true and enabled is false; for example
        // visible=true, enabled=false, ready=true gives true, while visible=false gives false
        // without reading ready.
        if (v) {
            hasCombined = isEnabled || (Boolean) isReady.getValue();
        }

        combined.setValue(
                (Boolean) (hasCombined)
        );

        return Unit.INSTANCE;
    }
}
