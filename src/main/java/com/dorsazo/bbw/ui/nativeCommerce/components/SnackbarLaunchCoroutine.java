/*
 * A suspend lambda that, when run, gives two new coroutine objects to F_2.I on the captured scope.
 * The first is SnackbarVisibilityCoroutine, built from the visibility flag and the snackbar state;
 * the second is SnackbarTimeoutCoroutine, built from the timeout, the same state and the action
 * callback. invokeSuspend returns Unit right after both hand-offs, so this lambda never returns
 * the suspended marker itself.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import Qn.F_2;
import androidx.compose.material3.SnackbarHostState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SnackbarLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope $scope;
    public final boolean $isVisible;
    public final SnackbarHostState $snackbarState;
    public final long $timeoutMillis;
    public final Function0 $onAction;

    public SnackbarLaunchCoroutine(CoroutineScope scope, boolean isVisible, SnackbarHostState snackbarState, long timeoutMillis, Function0 onAction, Continuation continuation) {
        super(2, continuation);
        this.$scope = scope;
        this.$isVisible = isVisible;
        this.$snackbarState = snackbarState;
        this.$timeoutMillis = timeoutMillis;
        this.$onAction = onAction;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SnackbarLaunchCoroutine(this.$scope, this.$isVisible, this.$snackbarState, this.$timeoutMillis, this.$onAction, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create before running it, so repeated
        // invocations do not share a continuation.
        return ((SnackbarLaunchCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result holds a failure, it is rethrown here, before either coroutine is
        // handed off.
        ResultKt.throwOnFailure(result);
        // The visibility coroutine is handed off before the timeout one, and both receive the same
        // SnackbarHostState instance, so their effects on the snackbar meet on one object.
        F_2.I(this.$scope, null, null, new SnackbarVisibilityCoroutine(this.$isVisible, this.$snackbarState, null), 3);
        F_2.I(this.$scope, null, null, new SnackbarTimeoutCoroutine(this.$timeoutMillis, this.$snackbarState, this.$onAction, null), 3);
        return Unit.INSTANCE;
    }
}
