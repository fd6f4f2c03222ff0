/*
 * Coroutine body that clears the focus held by a Compose FocusManager without forcing it, doing
 * its work once per start with no suspension point.
 */
package app.ui4;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.support.ResultUnwrapper;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FocusClearEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusManager focusTarget;

    public FocusClearEffect(androidx.compose.ui.focus.FocusManager focusTarget, Continuation continuation) {
        super(2, continuation);
        this.focusTarget = focusTarget;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance per start so each run carries its own continuation while sharing
        // the same focus manager.
        return new FocusClearEffect(this.focusTarget, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FocusClearEffect focusClearEffect = (FocusClearEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        // invokeSuspend finishes synchronously here, so its result is dropped and Unit is returned
        // directly.
        focusClearEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.unwrap(obj);
        // The false argument is the force flag of FocusManager.clearFocus, so this is a non-forced
        // clear.
        this.focusTarget.clearFocus(false);
        return Unit.INSTANCE;
    }
}
