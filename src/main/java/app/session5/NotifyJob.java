package app.session5;

import app.support.ResultUnwrapper;

import Qn.D_2;

import tealium.SessionRequest;

/**
 * Removes one session request from the session queue of the router.
 */
public final class NotifyJob extends nm.i_2 implements wm.n_2 {
    public final DispatchRouter router;
    public final SessionRequest item;

    public NotifyJob(DispatchRouter dispatchRouter, SessionRequest tagEventQueueItem, lm.d_2 continuation2) {
        super(2, continuation2);
        this.router = dispatchRouter;
        this.item = tagEventQueueItem;
    }

    @Override
    public final lm.d_2 create(Object obj, lm.d_2 continuation) {
        SessionRequest tagEventQueueItem = this.item;
        return new NotifyJob(this.router, tagEventQueueItem, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyJob) create((D_2) obj, (lm.d_2) obj2)).invokeSuspend(hm.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        mm.a_2 coroutineSingletons = mm.a_2.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before anything is removed.
        ResultUnwrapper.throwFailure(obj);
        SessionQueue sessionQueue = this.router.sessionQueue;
        SessionRequest tagEventQueueItem = this.item;
        sessionQueue.remove(tagEventQueueItem);
        return hm.A_2.a;
    }
}
