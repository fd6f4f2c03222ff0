/*
 * Holds the saved state of a suspended decode call on a ContentCodec, namely the target, the
 * pending result and the resume label, so that the call can be resumed.
 */
package http;

import app.coroutines.Continuation2;

public final class DecodeContinuation extends Continuation2 {

    public ContentCodec target;

    public Object result;

    public int label;

    public final ContentCodec owner;

    public DecodeContinuation(ContentCodec owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the frame as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Passes this frame back into decode, so the call continues with the state saved here.
        return this.owner.decode(this);
    }
}
