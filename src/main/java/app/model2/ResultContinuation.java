/*
 * Coroutine continuation for ConsentCollector.collectConsent. On resumption the Object field state
 * holds the incoming value and the int field result gets the sign bit, despite their names, before
 * collectConsent is re-entered with this continuation.
 */
package app.model2;

import app.checkout2.ConsentCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object state;
    public int result;
    public final ConsentCollector owner;

    public ResultContinuation(ConsentCollector consentCollector, Continuation continuation) {
        super(continuation);
        this.owner = consentCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.result |= Integer.MIN_VALUE;
        return this.owner.collectConsent(null, this);
    }
}
