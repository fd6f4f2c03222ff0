/*
 * Holds the suspended state of HttpClientProvider.executeSse: the target provider, request data,
 * coroutine context, exchange state, label and last result.
 */
package net.bribelix;

public final class SseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public HttpClientProvider target;
    public request.RequestData requestData;
    public kotlin.coroutines.CoroutineContext context;
    public exchange.ExchangeState exchangeState;
    public int label;
    public Object result;
    public final HttpClientProvider provider;

    public SseContinuation(HttpClientProvider httpClientProvider, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.provider = httpClientProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering executeSse, which is given null for its
        // four leading arguments and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.provider.executeSse(null, null, null, null, this);
    }
}
