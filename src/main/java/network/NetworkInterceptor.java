/*
 * Contract for one interceptor step: it takes a GraphQL request and the chain, and returns a Flow.
 */
package network;

import graphql.GraphqlRequest;
import interceptor.RequestChain;
import kotlinx.coroutines.flow.Flow;

public interface NetworkInterceptor {
    Flow execute(GraphqlRequest graphqlRequest, RequestChain requestChain);
}
