/*
 * Holds the suspended state of DispatchRouter.processQueue: the content loader, source and result
 * maps, the iterator, the label and the last result it resumes with.
 */
package app.session5;

import app.tracking.ContentLoader;

import java.util.Iterator;
import java.util.Map;

public final class ProcessContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContentLoader loader;
    public Map sourceMap;
    public Iterator iterator;
    public Map resultMap;
    public int label;
    public Object result;
    public final DispatchRouter router;

    public ProcessContinuation(DispatchRouter dispatchRouter, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.router = dispatchRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering processQueue with this object as the
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.router.processQueue(this);
    }
}
