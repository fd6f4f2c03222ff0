/*
 * Coroutine body that, when the visible state holds true, builds a new VideoViewState from the
 * captured player state with the current muted and fullscreen values and hands it to the callback
 * stored in a mutable state. When visible is false, nothing else is read and no callback runs.
 * Each invoke makes a fresh instance through create with the same five captures and runs the body
 * once without suspending.
 */
package app.home.compose;

import app.ui3.VideoViewState;
import kotlin.Unit;

/**
 * Effect that, while visible, passes a copy of the player state with the current flags to the callback.
 */
public final class PlayerStateUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VideoViewState playerState;
    public final androidx.compose.runtime.MutableState visible;
    /**
     * Holds the callback itself rather than a plain value, so the body calls whichever
     * one-argument function is stored at the moment it runs.
     */
    public final androidx.compose.runtime.MutableState onStateChanged;
    public final androidx.compose.runtime.MutableState muted;
    public final androidx.compose.runtime.MutableState fullscreen;

    public PlayerStateUpdateCoroutine(VideoViewState playerState,
                                      androidx.compose.runtime.MutableState visible,
                                      androidx.compose.runtime.MutableState onStateChanged,
                                      androidx.compose.runtime.MutableState muted,
                                      androidx.compose.runtime.MutableState fullscreen,
                                      kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.playerState = playerState;
        this.visible = visible;
        this.onStateChanged = onStateChanged;
        this.muted = muted;
        this.fullscreen = fullscreen;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object arg, kotlin.coroutines.Continuation $completion) {
        return new PlayerStateUpdateCoroutine(
                this.playerState,
                this.visible,
                this.onStateChanged,
                this.muted,
                this.fullscreen,
                $completion
        );
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        PlayerStateUpdateCoroutine handler = (PlayerStateUpdateCoroutine) create((kotlinx.coroutines.CoroutineScope) o1, (kotlin.coroutines.Continuation) o2);
        kotlin.Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(arg);

        // The captured player state is the base of every copy, so earlier callback results are not
        // fed back in; two runs with muted=true and then muted=false each start from the same
        // base.
        Boolean isVisible = (Boolean) this.visible.getValue();
        if (isVisible) {
            kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.onStateChanged.getValue();
            // Both flags are read just before the copy; a null or non-Boolean value in either
            // state fails when unboxed.
            boolean muteVal = (Boolean) this.muted.getValue();
            boolean fsVal = (Boolean) this.fullscreen.getValue();

            // the last argument is the default-parameter mask of the copy
            VideoViewState nextState = VideoViewState.copyWith(
                    this.playerState,
                    0,
                    muteVal,
                    null,
                    fsVal,
                    5
            );
            callback.invoke(nextState);
        }

        return Unit.INSTANCE;
    }
}
