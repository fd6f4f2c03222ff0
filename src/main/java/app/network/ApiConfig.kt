package app.network

import app.pelrinix.ImageLoader
import network.GraphQlExecutor

/**
 * What the product page's recommendation carousel sends through (the dependency modules make it as `ProductConfig`,
 * on the BFF client and the tracker): the GraphQL client and the recommendation tracker.
 */
class ApiConfig(val api: GraphQlExecutor, val tracker: ImageLoader) {
    /** The storytelling page's name for the GraphQL client (it takes this class as its `Environment`). */
    val apolloService: GraphQlExecutor get() = api

    /** The product page's loaders' name for it. */
    val client: GraphQlExecutor get() = api
}
