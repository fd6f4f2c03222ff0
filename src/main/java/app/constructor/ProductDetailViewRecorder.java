/*
 * Records a ready-made product detail view event on the tracker's client under the product detail
 * view key and returns Unit. Nothing is executed afterwards, unlike the add-to-cart path.
 */
package app.constructor;

import app.support.ResultUnwrapper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import personalization.context.ProductDetailViewEvent;

public final class ProductDetailViewRecorder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RendavoEventTracker provider;
    public final ProductDetailViewEvent event;

    public ProductDetailViewRecorder(RendavoEventTracker provider, ProductDetailViewEvent event, Continuation continuation) {
        super(2, continuation);
        this.provider = provider;
        this.event = event;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProductDetailViewRecorder(provider, event, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before anything is recorded.
        ResultUnwrapper.throwOnFailure(obj);

        provider.getClient().record(event, "rendavo:context:ProductDetailView");

        return Unit.INSTANCE;
    }

    /**
     * Builds a fresh copy bound to the given continuation and runs its body at once; the scope
     * argument is only cast, never used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProductDetailViewRecorder) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
