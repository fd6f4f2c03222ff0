/*
 * A coroutine body that attaches a new VideoPlayerListener for its VideoState to that state's
 * player and finishes without suspending.
 */
package app.ui3;

import app.support.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ListenerRegistrar extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoState videoState;

    public ListenerRegistrar(VideoState videoState, Continuation continuation) {
        super(2, continuation);
        this.videoState = videoState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh copy shares the same VideoState, so every run acts on one player.
        return new ListenerRegistrar(this.videoState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the new copy at once, with Unit as the resume value.
        return ((ListenerRegistrar) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // A new listener is made on each run, so running the body twice adds two listeners to the
        // player.
        VideoPlayerListener listener = new VideoPlayerListener(this.videoState);
        this.videoState.getPlayer().addListener(listener);
        return Unit.INSTANCE;
    }
}
