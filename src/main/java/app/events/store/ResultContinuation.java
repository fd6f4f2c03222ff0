/*
 * Continuation for EventRepository.execute. On resume it stores the result, sets the sign bit of
 * label and calls execute again with itself. It keeps batch, store and label between suspensions.
 */
package app.events.store;

import app.coroutines.Continuation2;

public final class ResultContinuation extends Continuation2 {
    public final EventRepository owner;
    public EventBatch batch;
    public EventRepository store;
    public int label;
    public Object result;

    public ResultContinuation(EventRepository owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EventRepository.execute(owner, null, this);
    }
}
