/*
 * Interceptor that answers each GraphQL request with the Flow produced by its HeaderProcessor for
 * that request.
 */
package network;

import graphql.GraphqlRequest;
import headers.HeaderProcessor;
import interceptor.RequestChain;
import kotlinx.coroutines.flow.Flow;

public final class HeaderNetworkInterceptor implements NetworkInterceptor {
    public final HeaderProcessor headerProcessor;

    @Override
    public final Flow execute(GraphqlRequest graphqlRequest, RequestChain requestChain) {
        // Returns the processor's Flow directly; requestChain.proceed is not called here.
        return this.headerProcessor.process(graphqlRequest);
    }

    public HeaderNetworkInterceptor(HeaderProcessor headerProcessor2, HeaderProcessor headerProcessor3) {
        this.headerProcessor = headerProcessor2;
    }
}
