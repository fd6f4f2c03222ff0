/*
 * Continuation frame for TrackingRepository.process; it keeps an iterator, the last result and a
 * state label between resumptions, and hands itself back to process on each resume.
 */
package app.tracking;

import java.util.Iterator;

import suspend.ContinuationBase;

public final class SuspendWrapper extends ContinuationBase {

    public Iterator iterator;

    public Object result;

    public int label;

    public final TrackingRepository owner;

    public SuspendWrapper(TrackingRepository owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the lower state bits of label stay
        // as they were.
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
