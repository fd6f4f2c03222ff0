/*
 * State for a suspended key lookup on a Store, with one saved String in L$0; resuming stores the
 * result, flags label and re-enters Store.resolveKey$default with nulls.
 */
package auth.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import store.Store;

public final class KeyContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final Store this$0;

    public KeyContinuation(Store store, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Store.resolveKey$default(this.this$0, null, null, null, null, this);
    }
}
