/*
 * Coroutine body that keeps one video's playback in line with two states. When the item is
 * selected and enabled, it asks the player manager to play the item's id; when the item is
 * selected but not enabled, it asks it to pause; when the item is not selected, it calls neither.
 * Each invoke makes a fresh instance through create and runs the body once without suspending.
 */
package app.home.compose;

import app.content.model.VideoModule;
import app.ui3.PlayerManager;
import kotlin.Unit;

public final class SelectionSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlayerManager controller;
    public final VideoModule item;

    public final androidx.compose.runtime.MutableState isSelected;
    public final androidx.compose.runtime.MutableState isEnabled;

    public SelectionSyncCoroutine(PlayerManager controller,
                                  VideoModule item,
                                  androidx.compose.runtime.MutableState isSelected,
                                  androidx.compose.runtime.MutableState isEnabled,
                                  kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.controller = controller;
        this.item = item;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object arg, kotlin.coroutines.Continuation $completion) {
        return new SelectionSyncCoroutine(
                this.controller,
                this.item,
                this.isSelected,
                this.isEnabled,
                $completion
        );
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SelectionSyncCoroutine coro = (SelectionSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit u = Unit.INSTANCE;
        coro.invokeSuspend(u);
        return u;
    }

    @Override
    public final Object invokeSuspend(Object argResult) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(argResult);

        Boolean selected = (Boolean) isSelected.getValue();
        // isEnabled is read only when selected is true; selected=true and enabled=true leads to
        // play(id).
        if (selected && (Boolean) isEnabled.getValue()) {
            PlayerManager controller = this.controller;
            // The id is fetched from the module on every run rather than being captured at
            // construction.
            String id = this.item.getId();
            controller.play(id);
        } else if ((Boolean) isSelected.getValue()) {
            PlayerManager controller = this.controller;
            String id = this.item.getId();
            controller.pause(id);
        }

        return Unit.INSTANCE;
    }
}
