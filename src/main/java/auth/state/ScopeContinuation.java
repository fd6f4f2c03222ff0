/*
 * State for a suspended Store.loadScope call, keeping one JsonSerializable in L$0.
 */
package auth.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.urbanairship.json.JsonSerializable;

import store.Store;

public final class ScopeContinuation extends ContinuationImpl {
    public JsonSerializable L$0;
    public Object result;
    public int label;
    public final Store this$0;

    public ScopeContinuation(Store store, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks label so loadScope treats the call as a resume with this
        // object rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadScope(null, this);
    }
}
