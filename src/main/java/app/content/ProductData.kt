package app.content

import com.apollographql.apollo3.api.Query

/**
 * Implements Query.Data; the wrapped product may be null.
 */
data class ProductData(
    val product: Product3?
) : Query.Data
