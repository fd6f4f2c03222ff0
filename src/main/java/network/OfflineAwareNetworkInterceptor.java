/*
 * Interceptor that rewrites each request before it goes on, unless the request explicitly
 * disallows offline writes. A rewritten copy gets this interceptor's auth header, has its offline
 * write override switched off and queue-on-offline switched on, and is then run through the chain
 * inside a returned Flow. Requests that opted out pass through unchanged.
 */
package network;

import Bj.F0_2;
import graphql.GraphqlRequest;
import interceptor.RequestChain;
import kotlinx.coroutines.flow.Flow;
import preferences.AuthHeaderValue;

public final class OfflineAwareNetworkInterceptor implements NetworkInterceptor {
    public final AuthHeaderValue authHeader;
    public final AuthHeaderValue fallbackAuthHeader;

    @Override
    public final Flow execute(GraphqlRequest graphqlRequest, RequestChain requestChain) {
        Boolean allowOfflineWriteOverride = graphqlRequest.allowOfflineWriteOverride;
        // A null override counts as allowed, so only an explicit FALSE skips the rewrite and
        // passes the original request straight on.
        if (allowOfflineWriteOverride != null ? !allowOfflineWriteOverride.booleanValue() : false) {
            return requestChain.proceed(graphqlRequest);
        }
        // The copy's write override is set to FALSE, so if the rebuilt request reaches this
        // interceptor again it takes the pass-through branch above.
        GraphqlRequest builder = graphqlRequest.toBuilder();
        builder.authHeader = this.authHeader;
        builder.allowOfflineWriteOverride = Boolean.FALSE;
        builder.queueOnOfflineOverride = Boolean.TRUE;
        // The chain, the rebuilt request and this interceptor are handed to the execute$1 block,
        // which is wrapped in an F0_2 Flow.
        return new F0_2(new OfflineAwareNetworkInterceptor$execute$1(requestChain, builder.build(), this, null));
    }

    public OfflineAwareNetworkInterceptor(AuthHeaderValue authHeaderValue, AuthHeaderValue authHeaderValue2) {
        this.authHeader = authHeaderValue;
        this.fallbackAuthHeader = authHeaderValue2;
    }
}
