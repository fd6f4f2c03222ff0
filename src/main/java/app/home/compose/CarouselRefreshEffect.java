/*
 * A coroutine body that, when launched, binds the captured activity-result launcher to the
 * captured permission helper. create copies both captured values into a fresh instance tied to the
 * given continuation. invoke builds that instance and runs its body at once. invokeSuspend does
 * the binding and returns Unit without ever suspending.
 */
package app.home.compose;

import app.support.ResultUtils;
import app.ui3.NotificationPermissionHelper;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class CarouselRefreshEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationPermissionHelper carouselController;
    public final ManagedActivityResultLauncher listener;

    public CarouselRefreshEffect(NotificationPermissionHelper carouselController, ManagedActivityResultLauncher listener, Continuation completion) {
        super(2, completion);
        this.carouselController = carouselController;
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CarouselRefreshEffect(this.carouselController, this.listener, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // The receiver scope is cast only to check its type; the body never uses it.
        return ((CarouselRefreshEffect)this.create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result is checked before the binding, so the launcher is bound only when
        // this check returns normally.
        ResultUtils.throwOnFailure($result);
        this.carouselController.bindPermissionLauncher(this.listener);
        return Unit.INSTANCE;
    }
}
