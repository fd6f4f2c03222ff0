/*
 * A coroutine effect that calls releaseAll on the captured player manager when the captured
 * IsActiveState has isActive false, and does nothing otherwise. create copies both captured values
 * into a new instance for the given continuation. invoke builds and runs that instance
 * immediately. The body finishes without suspending.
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

public final class ReloadEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IsActiveState viewModel$;
    public final PlayerManager reloader$;

    public ReloadEffect(IsActiveState viewModel, PlayerManager reloader, Continuation completion) {
        super(2, completion);
        this.viewModel$ = viewModel;
        this.reloader$ = reloader;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReloadEffect(this.viewModel$, this.reloader$, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ReloadEffect)this.create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result is checked first, so releaseAll is reached only when this check
        // returns normally.
        ResultUtils.throwOnFailure($result);
        // With isActive true the body returns Unit and does not touch the player manager.
        if (!this.viewModel$.isActive) {
            this.reloader$.releaseAll();
        }

        return Unit.INSTANCE;
    }
}
