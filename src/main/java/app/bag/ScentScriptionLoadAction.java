/*
 * Coroutine block that captures a view model, two strings and a ResultHandler, and when run passes
 * them on to CartComponent.applyCouponCode.
 */
package app.bag;

import app.basket.ui.ResultHandler;
import app.support.ResultUnwrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScentScriptionLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String title;
    public final ResultHandler options;
    public final String subtitle;
    public final CartComponent viewModel;

    public ScentScriptionLoadAction(CartComponent viewModel, String title, String subtitle, ResultHandler events, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.title = title;
        this.subtitle = subtitle;
        options = events;
    }


    /**
     * The incoming scope argument is not used; the copy only shares the captured fields and takes
     * the new completion.
     */
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new ScentScriptionLoadAction(viewModel, title, subtitle, options, continuation);
    }

    /**
     * The first argument must be a CoroutineScope, otherwise the cast fails. The new copy then
     * runs at once with Unit as its input.
     */
    public final Object invoke(Object obj, Object continuation) {
        return ((ScentScriptionLoadAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        // title and subtitle become the first two coupon arguments, and the handler stored in
        // options goes into a CouponCallbacks with index 0. No suspension happens, so the block
        // always finishes in a single step.
        viewModel.applyCouponCode(title, subtitle, new CouponCallbacks(0, options, viewModel));
        return Unit.INSTANCE;
    }
}
