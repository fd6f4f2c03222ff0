package app.content

import graphql.core.r_2

/**
 * Implements r_2; the wrapped product may be null.
 */
data class ProductData(
    val product: Product3?
) : r_2
