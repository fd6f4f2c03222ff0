package com.dorsazo.bbw.ui.nativeCommerce.components;

import androidx.compose.runtime.MutableIntState;
import app.support.ResultUnwrapper;
import app.util.LayoutWeight;

/**
 * Effect that writes LayoutWeight.combine(first, second, third) into resultState. It runs with no
 * suspension point, so the write completes within a single call.
 */
public final class ComputedIntEffect extends coroutines.SuspendLambda implements kotlin.jvm.functions.Function2 {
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
        ComputedIntEffect computedIntEffect = (ComputedIntEffect) create((scopes.CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = hm.UnitValue.INSTANCE;
        computedIntEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        // The result is stored as a plain int; whatever range combine returns goes to the holder
        // unchanged.
        this.resultState.setIntValue(LayoutWeight.combine(this.first, this.second, this.third));
        return hm.UnitValue.INSTANCE;
    }
}
