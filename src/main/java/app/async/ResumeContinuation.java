package app.async;

import app.coroutines.Continuation2;

/**
 * Continuation state for searchProducts; result and label carry data between suspensions.
 */
public final class ResumeContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final ProductSearchClient owner;

    public ResumeContinuation(ProductSearchClient client, Continuation2 completion) {
        super(completion);
        this.owner = client;
    }

    // Stores the result, flags the resume and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumed call rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.searchProducts(null, this);
    }
}
