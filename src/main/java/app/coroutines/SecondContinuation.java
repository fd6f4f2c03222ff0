/*
 * Coroutine continuation for StoreLocatorRepository.searchByZipcode. On resumption it stores the
 * result, sets the sign bit of state while keeping its lower bits, and re-enters searchByZipcode
 * passing itself as the continuation.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondContinuation extends ContinuationImpl {
    public StoreLocatorRepository helper;
    public Object result;
    public int state;
    public final StoreLocatorRepository source;

    public SecondContinuation(StoreLocatorRepository storeLocatorRepository, ContinuationImpl continuation) {
        super(continuation);
        this.source = storeLocatorRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.source.searchByZipcode(null, null, this);
    }
}
