package app.events.store;

import app.bridge2.AirshipBridge;

import app.coroutines.Continuation2;

/**
 * Continuation for AirshipBridge.postMeteredUsage. On resume it records the result, sets the sign
 * bit of label and calls postMeteredUsage again with null arguments and itself.
 */
public final class StoreContinuation extends Continuation2 {
    public final AirshipBridge owner;

    public int label;

    public Object result;

    public StoreContinuation(AirshipBridge airshipBridge, Continuation2 continuation) {
        super(continuation);
        owner = airshipBridge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.postMeteredUsage(null, null, this);
    }
}
