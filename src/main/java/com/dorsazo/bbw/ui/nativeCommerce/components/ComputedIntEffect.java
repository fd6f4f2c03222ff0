package com.dorsazo.bbw.ui.nativeCommerce.components;

import androidx.compose.runtime.MutableIntState;
import app.support.ResultUnwrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ranges.RangesKt;

/**
 * Effect that writes first coerced into the range second..third into resultState. It runs with no
 * suspension point, so the write completes within a single call.
 */
public final class ComputedIntEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int first;
    public final int second;
    public final int third;
    public final MutableIntState resultState;

    public ComputedIntEffect(int first, int second, int third, MutableIntState resultState, Continuation continuation) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.third = third;
        this.resultState = resultState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ComputedIntEffect(this.first, this.second, this.third, this.resultState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComputedIntEffect computedIntEffect = (ComputedIntEffect) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = Unit.INSTANCE;
        computedIntEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        // The result is stored as a plain int; whatever coerceIn returns goes to the holder
        // unchanged.
        this.resultState.setIntValue(RangesKt.coerceIn(this.first, this.second, this.third));
        return Unit.INSTANCE;
    }
}
