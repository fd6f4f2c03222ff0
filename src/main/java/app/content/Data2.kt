package app.content

import graphql.core.OperationData

/**
 * Implements OperationData so it can serve as the result type of a GraphQL operation.
 */
data class Data2(
    val storeListForSkusAvailability: StoreListForSkusAvailability?
): OperationData
