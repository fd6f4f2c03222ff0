package app.content

import com.apollographql.apollo3.api.Query

/**
 * Implements Query.Data so it can serve as the result type of a GraphQL operation.
 */
data class Data2(
    val storeListForSkusAvailability: StoreListForSkusAvailability?
): Query.Data
