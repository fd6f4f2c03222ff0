/*
 * A coroutine body that, when run, registers a new VideoPlayerListener for its VideoState on that
 * state's player and completes without suspending.
 */
package app.ui3;

import app.support.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ObserverRegistrar extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoState this$0;

    public ObserverRegistrar(VideoState videoState, Continuation continuation) {
        super(2, continuation);
        this.this$0 = videoState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same VideoState, so every run targets one player.
        return new ObserverRegistrar(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the fresh copy immediately, with Unit as the resume value.
        return ((ObserverRegistrar) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Each run creates another listener, so two runs leave two listeners attached.
        VideoPlayerListener listener = new VideoPlayerListener(this.this$0);
        this.this$0.getPlayer().addListener(listener);
        return Unit.INSTANCE;
    }
}
