/*
 * Coroutine body bound to a router and a list of tag events. When it runs, it hands each event to
 * DispatchRouter.sendEvent and finishes with Unit without suspending. invoke builds a fresh copy
 * through create for the given scope and continuation, so the instance it is called on is never
 * run itself.
 */
package app.session5;

import app.support.ResultUnwrapper;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;

import tealium.TagEvent;

public final class ProcessItemsJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ArrayList events;
    public final DispatchRouter router;

    public ProcessItemsJob(ArrayList arrayList, DispatchRouter dispatchRouter, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.events = arrayList;
        this.router = dispatchRouter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The copy shares the same list object, so changes the caller makes to the list before the
        // job runs are seen by it.
        return new ProcessItemsJob(this.events, this.router, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        return ((ProcessItemsJob) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwFailure(obj);
        // Events are sent one at a time in list order; an empty list sends nothing and still
        // returns Unit.
        Iterator it = this.events.iterator();
        while (it.hasNext()) {
            TagEvent tagEvent = (TagEvent) it.next();
            DispatchRouter.sendEvent(this.router, tagEvent);
        }
        return Unit.INSTANCE;
    }
}
