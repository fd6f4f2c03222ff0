/*
 * Wraps a coroutine body that, when the toggle state is present and its status is ready, sets the
 * state's controller to the stored enabled value. invoke builds a fresh copy through create and
 * runs invokeSuspend on it directly, returning Unit whatever the body does. The body has no
 * suspending calls, so it finishes in one pass.
 */
package app.screen.actions;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import interaction.ToggleState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.support.ResultUnwrapper;

public final class ToggleSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ToggleState state;
    public final boolean enabled;

    public ToggleSuspendLambda(ToggleState state, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        // The scope argument is ignored; the copy carries over only state and enabled and binds
        // the new completion.
        return new ToggleSuspendLambda(state, enabled, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ToggleSuspendLambda lambda = (ToggleSuspendLambda) create((CoroutineScope) scope, (Continuation) completion);
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before the state is touched.
        ResultUnwrapper.throwOnFailure(result);

        ToggleState current = this.state;
        // A null state, or one whose status is not ready, leaves the controller unchanged, and
        // nothing retries later.
        if (current != null && current.getStatus().isReady()) {
            current.getController().setEnabled(this.enabled);
        }

        return Unit.INSTANCE;
    }
}
