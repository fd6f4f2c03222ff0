/*
 * Pairs a required String id with values; only range may be omitted.
 */
package app.graphql.enums

import graphql.core.OptionalInput
import graphql.core.EmptyOptions

data class ProductSearchRequestFilter (
    val id: String,
    val values: OptionalInput,
    val range: OptionalInput = EmptyOptions.instance
    )
