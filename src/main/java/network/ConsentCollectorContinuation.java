/*
 * Holds the suspended state of ConsentCollector.collect so that the coroutine can be resumed later
 * with a result.
 */
package network;

import app.checkout2.ConsentCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsentCollectorContinuation extends ContinuationImpl {
    public final ConsentCollector consentCollector;
    public int label;
    public Object result;

    public ConsentCollectorContinuation(ConsentCollector consentCollector, Continuation continuation) {
        super(continuation);
        this.consentCollector = consentCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resume, then re-enters collect with this
        // continuation so it continues from the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.consentCollector.collect(null, this);
    }
}
