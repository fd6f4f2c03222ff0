/*
 * Holds the suspended state of HttpClientProvider.execute: the target provider, the request data,
 * the label and the last result.
 */
package net.bribelix;

public final class SendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public HttpClientProvider target;
    public request.RequestData requestData;
    public int label;
    public Object result;
    public final HttpClientProvider provider;

    public SendContinuation(HttpClientProvider httpClientProvider, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.provider = httpClientProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering execute with null as the first argument
        // and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.provider.execute(null, this);
    }
}
