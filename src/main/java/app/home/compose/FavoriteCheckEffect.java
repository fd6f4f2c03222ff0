/*
 * A coroutine effect that sets a shared boolean state to true when the player manager reports this
 * module's id as playing and the captured filter flag is true. create copies the manager, module,
 * flag and state into a new instance for the given continuation. invoke builds and runs that
 * instance immediately. The body never suspends.
 */
package app.home.compose;

import app.content.model.VideoModule;
import androidx.compose.runtime.MutableState;
import app.support.ResultUtils;
import app.ui3.PlayerManager;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class FavoriteCheckEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerManager repository;
    public final VideoModule holder;
    public final boolean matchesFilter;
    public final MutableState resultState;

    public FavoriteCheckEffect(PlayerManager repository, VideoModule holder, boolean matchesFilter, MutableState resultState, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.holder = holder;
        this.matchesFilter = matchesFilter;
        this.resultState = resultState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new app.home.compose.FavoriteCheckEffect(this.repository, this.holder, this.matchesFilter, this.resultState, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((app.home.compose.FavoriteCheckEffect)this.create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure($result);
        // Only switches the state on once; it is never reset here.
        if (!(Boolean)this.resultState.getValue()) {
            String id = this.holder.getId();
            // The playing-state value returned for the module id is unboxed the same way. For
            // example, playing true with matchesFilter false stores false, which leaves the check
            // open for a later run that sees both true.
            this.resultState.setValue(((Boolean)this.repository.getPlayingState(id).getValue()).booleanValue() && this.matchesFilter);
        }

        return Unit.INSTANCE;
    }
}
