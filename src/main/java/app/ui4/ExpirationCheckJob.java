/*
 * Coroutine body that shows the owner's modal when the visibility state is true and the model's
 * next-page load has not failed. create builds a fresh copy bound to a new continuation, and
 * invoke runs that copy's body at once and returns Unit. The body has no suspension points, so it
 * runs to the end in one call.
 */
package app.ui4;

import app.account2.InitialLoadSucceeded;
import app.account2.PointsHistoryComponent;
import androidx.compose.runtime.MutableState;
import app.support.ResultUnwrapper;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ExpirationCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InitialLoadSucceeded model;
    public final PointsHistoryComponent owner;
    public final MutableState isVisible;

    public ExpirationCheckJob(InitialLoadSucceeded model, PointsHistoryComponent pointsHistoryComponent, MutableState mutableState2, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.model = model;
        this.owner = pointsHistoryComponent;
        this.isVisible = mutableState2;
    }

    @Override // suspendable.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExpirationCheckJob(this.model, this.owner, this.isVisible, continuation);
    }

    @Override // lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        ExpirationCheckJob expirationCheckJob = (ExpirationCheckJob) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = Unit.INSTANCE;
        expirationCheckJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // suspendable.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resume value is rethrown before any state is read.
        ResultUnwrapper.throwFailure(obj);
        // Both conditions are read when the body runs, not when the job is created, so the current
        // visibility value decides.
        if (((Boolean) this.isVisible.getValue()).booleanValue() && !this.model.isNextPageLoadingFailed()) {
            this.owner.showModalIfNeeded();
        }
        return Unit.INSTANCE;
    }
}
