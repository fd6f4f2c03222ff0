/*
 * Runs as a coroutine body that asks the product list component to load its next page. This
 * happens only when shouldLoad holds true and loadState does not record a failed next-page load.
 * invoke builds a fresh instance bound to the given Continuation through create and runs its body
 * at once. invokeSuspend returns Unit directly and never COROUTINE_SUSPENDED, so the check and the
 * load request finish within that single call.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.listing2.InitialLoadSucceeded2;
import app.listing2.ProductListComponent;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import app.support.ResultUnwrapper;

public final class RefreshOnChangeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InitialLoadSucceeded2 loadState;
    public final ProductListComponent listComponent;
    public final MutableState shouldLoad;

    public RefreshOnChangeEffect(InitialLoadSucceeded2 loadState, ProductListComponent listComponent, MutableState shouldLoad, Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke accepts.
        super(2, continuation);
        this.loadState = loadState;
        this.listComponent = listComponent;
        this.shouldLoad = shouldLoad;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is cast to CoroutineScope, but create ignores it; only the continuation
        // carries over to the new instance.
        RefreshOnChangeEffect refreshOnChangeEffect = (RefreshOnChangeEffect) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = Unit.INSTANCE;
        // The result is dropped and Unit returned regardless, which matches because invokeSuspend
        // only ever returns Unit.
        refreshOnChangeEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        // Load the next page only while requested and the previous page load did not fail.
        if ((Boolean) this.shouldLoad.getValue() && !this.loadState.isNextPageLoadingFailed) {
            // Reached only when the unboxed shouldLoad value is true, so a null state value would
            // throw NullPointerException first; loadState is the instance captured at
            // construction, not re-read per run.
            this.listComponent.loadNextPage();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the three captured references into a new instance, so every run reads the
        // same MutableState object and the same loadState.
        ProductListComponent listComponent = this.listComponent;
        MutableState shouldLoad = this.shouldLoad;
        return new RefreshOnChangeEffect(this.loadState, listComponent, shouldLoad, continuation);
    }
}
