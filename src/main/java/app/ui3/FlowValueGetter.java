/*
 * A coroutine body bound to a PlayerSingleton; when run, it returns the current value of that
 * singleton's player holder as a PlaybackState and never suspends.
 */
package app.ui3;

import app.playback.PlaybackState;
import app.support.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FlowValueGetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerSingleton this$0;

    public FlowValueGetter(PlayerSingleton playerSingleton, Continuation continuation) {
        super(2, continuation);
        this.this$0 = playerSingleton;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlowValueGetter(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy bound to the same PlayerSingleton and runs it at once with
        // Unit as the resume value.
        return ((FlowValueGetter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed result, before any player state is read.
        ResultUtils.throwOnFailure(obj);
        return (PlaybackState) this.this$0.player.getValue();
    }
}
