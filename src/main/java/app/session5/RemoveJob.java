/*
 * Coroutine body bound to a router and one SessionRequest. When it runs, it passes that request to
 * the router's session queue through dispatch and finishes with Unit without suspending. invoke
 * builds a fresh copy through create for the given scope and continuation, so the instance it is
 * called on is never run itself.
 */
package app.session5;

import app.support.ResultUnwrapper;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import tealium.SessionRequest;

public final class RemoveJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DispatchRouter router;
    public final SessionRequest item;

    public RemoveJob(DispatchRouter dispatchRouter, SessionRequest tagEventQueueItem, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.router = dispatchRouter;
        this.item = tagEventQueueItem;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SessionRequest tagEventQueueItem = this.item;
        return new RemoveJob(this.router, tagEventQueueItem, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        return ((RemoveJob) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwFailure(obj);
        SessionQueue sessionQueue = this.router.sessionQueue;
        SessionRequest tagEventQueueItem = this.item;
        sessionQueue.dispatch(tagEventQueueItem);
        return Unit.INSTANCE;
    }
}
