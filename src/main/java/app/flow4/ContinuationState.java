/*
 * Acts as the saved frame of a suspending call to AuthRetryPlugin.intercept, keeping its resume
 * label and the owner, channel and collector references while the call is suspended.
 */
package app.flow4;

import kotlinx.coroutines.flow.FlowCollector;

import api.model.ApiError;

import bj.RequestBody2;

import coroutines.ContinuationFrame;

public final class ContinuationState extends ContinuationFrame {
    public AuthRetryPlugin owner;
    public RequestBody2 channel;
    public FlowCollector collector;
    public Object result;
    public int label;
    public final AuthRetryPlugin this$0;

    public ContinuationState(AuthRetryPlugin authRetryPlugin, ContinuationFrame completion) {
        super(completion);
        this.this$0 = authRetryPlugin;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ApiError {
        // The resumed value is stored first, so it is in place before intercept is re-entered with
        // this frame as its continuation.
        this.result = obj;
        // Mark the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.intercept(null, null, this);
    }
}
