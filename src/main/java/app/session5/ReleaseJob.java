package app.session5;

import app.support.ResultUnwrapper;

import Qn.D_2;

import tealium.SessionRequest;

/**
 * Posts a QueueTask for one session request onto the session queue of the router.
 */
public final class ReleaseJob extends nm.i_2 implements wm.n_2 {
    public final DispatchRouter router;
    public final SessionRequest item;

    public ReleaseJob(DispatchRouter dispatchRouter, SessionRequest tagEventQueueItem, lm.d_2 continuation2) {
        super(2, continuation2);
        this.router = dispatchRouter;
        this.item = tagEventQueueItem;
    }

    @Override
    public final lm.d_2 create(Object obj, lm.d_2 continuation) {
        SessionRequest tagEventQueueItem = this.item;
        return new ReleaseJob(this.router, tagEventQueueItem, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation, then runs it.
        return ((ReleaseJob) create((D_2) obj, (lm.d_2) obj2)).invokeSuspend(hm.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        mm.a_2 coroutineSingletons = mm.a_2.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the queue is touched.
        ResultUnwrapper.throwFailure(obj);
        SessionQueue sessionQueue = this.router.sessionQueue;
        SessionRequest tagEventQueueItem = this.item;
        sessionQueue.post(new QueueTask(sessionQueue, tagEventQueueItem, 0));
        return hm.A_2.a;
    }
}
