/*
 * Runs the same check as ReloadEffect: when launched, it calls releaseAll on the player manager
 * unless the captured IsActiveState has isActive set. create rebuilds the effect with both
 * captured values for a new continuation. invoke creates and runs that instance at once, and
 * invokeSuspend completes without suspending.
 */
package app.home.compose;

import app.guesthome.IsActiveState;
import app.support.ResultUtils;
import app.ui3.PlayerManager;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class ReloadOnVisibleEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IsActiveState viewModel$;
    public final PlayerManager reloader$;

    public ReloadOnVisibleEffect(IsActiveState viewModel, PlayerManager reloader, Continuation completion) {
        super(2, completion);
        this.viewModel$ = viewModel;
        this.reloader$ = reloader;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReloadOnVisibleEffect(this.viewModel$, this.reloader$, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ReloadOnVisibleEffect)this.create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result is checked before the state is read, so a failure here ends the body
        // before any release.
        ResultUtils.throwOnFailure($result);
        // An active state leaves the players as they are; only an inactive state leads to
        // releaseAll.
        if (!this.viewModel$.isActive) {
            this.reloader$.releaseAll();
        }

        return Unit.INSTANCE;
    }
}
