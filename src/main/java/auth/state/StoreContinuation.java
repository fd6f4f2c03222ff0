/*
 * State for a suspended Store.storeValue call; the Store, String and Entry it needs after resuming
 * sit in L$0 to L$2.
 */
package auth.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import store.Store;

public final class StoreContinuation extends ContinuationImpl {
    public Store L$0;
    public String L$1;
    public Entry L$2;
    public Object result;
    public int label;
    public final Store this$0;

    public StoreContinuation(Store store, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flag bit tells storeValue it is resuming with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.storeValue(null, null, null, null, this);
    }
}
