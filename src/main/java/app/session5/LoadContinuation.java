/*
 * Holds the suspended state of DispatchRouter.processEvent: the iterator, command result, event,
 * label and last result it resumes with.
 */
package app.session5;

import java.util.Iterator;

import tealium.TagEvent;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Iterator iterator;
    public commands.CommandResult commandResult;
    public TagEvent event;
    public int label;
    public Object result;
    public final DispatchRouter router;

    public LoadContinuation(DispatchRouter dispatchRouter, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.router = dispatchRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering processEvent, which is given null as its
        // first argument and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.router.processEvent(null, this);
    }
}
