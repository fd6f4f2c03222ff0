package app.async;

import app.coroutines.Continuation2;

/**
 * Continuation state for searchProducts; result and label carry data between suspensions, query is the searched text.
 */
public final class ResumeContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final ProductSearchClient owner;
    public final String query;

    public ResumeContinuation(ProductSearchClient client, String query, Continuation2 completion) {
        super(completion);
        this.owner = client;
        this.query = query;
    }

    // Stores the result, flags the resume and re-enters the suspending call; the call's own resume brings its
    // outcome, which completes this one.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        if (this.label < 0) return obj;
        // The sign bit marks this as a resumed call rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.searchProducts(this.query, this);
    }
}
