/*
 * One-shot coroutine body that reads an IsActiveState from one MutableState and, when it is
 * active, posts a StateCallback bound to a second MutableState through the RumReporter singleton.
 * It runs to completion without suspending.
 */
package app.ui4;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.support.ResultUnwrapper;

import app.account2.IsActiveState;

import app.rum2.RumReporter;

import app.ui.callbacks.StateCallback;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ReadStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState activeState;
    public final MutableState targetState;

    public ReadStateEffect(MutableState activeState, MutableState targetState, Continuation continuation) {
        super(2, continuation);
        this.activeState = activeState;
        this.targetState = targetState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance holding the same two state objects and the new
        // continuation.
        return new ReadStateEffect(this.activeState, this.targetState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReadStateEffect readStateEffect = (ReadStateEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        // invokeSuspend never suspends here, so its return value is ignored and Unit is returned
        // immediately.
        readStateEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.unwrap(obj);
        // The active flag is read once per run; a later change posts nothing until the effect is
        // started again.
        if (((IsActiveState) this.activeState.getValue()).isActive) {
            RumReporter.getInstance().post(new StateCallback(29, this.targetState));
        }
        return Unit.INSTANCE;
    }
}
