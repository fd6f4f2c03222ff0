/*
 * Holds the saved state of a suspended string-decoding call on a ContentCodec, namely the target,
 * key, pending result and label, so that the call can be resumed.
 */
package http;

import app.coroutines.Continuation2;

public final class StringContinuation extends Continuation2 {

    public ContentCodec target;

    public String key;

    public Object result;

    public int label;

    public final ContentCodec owner;

    public StringContinuation(ContentCodec owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the frame as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Re-enters decodeString with this frame, so the call continues with the state saved here.
        return this.owner.decodeString(null, this);
    }
}
