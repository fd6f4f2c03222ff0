/*
 * Holds the resume state of a suspended fetchHomeModules call. On resume it stores the result,
 * sets the top bit of label, and calls fetchHomeModules again with itself as the continuation.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public HomeModulesFetcher callback;
    public final HomeModulesFetcher function;
    public SuspendCallContinuation(HomeModulesFetcher function, ContinuationImpl continuation) {
        super(continuation);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.function.fetchHomeModules(null, null, this);
    }
}
