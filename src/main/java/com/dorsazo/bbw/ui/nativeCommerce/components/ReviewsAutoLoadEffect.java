/*
 * Coroutine effect body that requests more reviews when visibleState holds true, the reviews tab
 * is selected and no review load is in progress. invoke builds a fresh instance through create and
 * runs invokeSuspend at once. That body has no suspension point, so the check and the onLoadMore
 * call finish within that single call.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import app.modal.MenuTitle;
import app.listing2.ProductReviewsState;
import androidx.compose.runtime.MutableState;
import app.support.ResultUnwrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReviewsAutoLoadEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ProductReviewsState item;
    public final kotlin.jvm.functions.Function0 onLoadMore;
    public final MutableState visibleState;

    public ReviewsAutoLoadEffect(ProductReviewsState item, kotlin.jvm.functions.Function0 onLoadMore, MutableState visibleState, Continuation continuation) {
        super(2, continuation);
        this.item = item;
        this.onLoadMore = onLoadMore;
        this.visibleState = visibleState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReviewsAutoLoadEffect(this.item, this.onLoadMore, this.visibleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReviewsAutoLoadEffect reviewsAutoLoadEffect = (ReviewsAutoLoadEffect) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = Unit.INSTANCE;
        reviewsAutoLoadEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        boolean shouldLoad = false;
        // visibleState must hold a non-null Boolean, because null fails on unboxing. When it is
        // false, the method returns before the review state is read.
        if (!((Boolean) this.visibleState.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        ProductReviewsState action = this.item;
        // Example: menu title REVIEWS with isLoadingReview false triggers onLoadMore; the same
        // title while a load is running, or any other title, does nothing.
        if (action.getMenuTitle() == MenuTitle.REVIEWS && !action.isLoadingReview()) {
            shouldLoad = true;
        }
        if (shouldLoad) {
            this.onLoadMore.invoke();
        }
        return Unit.INSTANCE;
    }
}
