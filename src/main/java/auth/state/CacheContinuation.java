/*
 * Keeps the state of a suspended Cache.get call, with one saved String in L$0; when resumed it
 * records the result and calls get again with itself.
 */
package auth.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final Cache this$0;

    public CacheContinuation(Cache cache, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.get(null, this);
    }
}
