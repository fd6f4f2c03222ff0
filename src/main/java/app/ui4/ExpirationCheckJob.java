package app.ui4;

import app.account2.InitialLoadSucceeded;
import app.account2.PointsHistoryComponent;
import app.functions.MutableState2;
import app.support.ResultUnwrapper;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.Continuation2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import hm.UnitValue;

/**
 * A coroutine body that asks the owner to show its modal only while the state is visible and the
 * next-page load has not failed.
 */
public final class ExpirationCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InitialLoadSucceeded model;
    public final PointsHistoryComponent owner;
    public final MutableState2 isVisible;

    public ExpirationCheckJob(InitialLoadSucceeded model, PointsHistoryComponent pointsHistoryComponent, MutableState2 mutableState2, Continuation2 continuation) {
        super(2, continuation);
        this.model = model;
        this.owner = pointsHistoryComponent;
        this.isVisible = mutableState2;
    }

    @Override // suspendable.SuspendLambda
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ExpirationCheckJob(this.model, this.owner, this.isVisible, continuation);
    }

    @Override // lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs it at once. The body never
        // suspends, so Unit is always returned.
        ExpirationCheckJob expirationCheckJob = (ExpirationCheckJob) create((CoroutineScope) obj, (Continuation2) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        expirationCheckJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // suspendable.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resumed value is raised here, before any state is read.
        ResultUnwrapper.throwFailure(obj);
        if (((Boolean) this.isVisible.getValue()).booleanValue() && !this.model.isNextPageLoadingFailed) {
            this.owner.showModalIfNeeded();
        }
        return UnitValue.INSTANCE;
    }
}
