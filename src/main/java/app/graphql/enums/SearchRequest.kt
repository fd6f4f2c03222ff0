/*
 * Bundles search inputs as OptionalInput fields; seven must be supplied, while targetSystem,
 * freeText, expand, userParameters and page fall back to EmptyOptions.instance.
 */
package app.graphql.enums

import graphql.core.OptionalInput
import graphql.core.EmptyOptions

/**
 * Because the defaulted targetSystem comes first, omitting it requires named arguments.
 */
data class SearchRequest (
        val targetSystem: OptionalInput = EmptyOptions.instance,
        val storeId: OptionalInput,
        val freeText: OptionalInput = EmptyOptions.instance,
        val offset: OptionalInput,
        val size: OptionalInput,
        val filters: OptionalInput,
        val sort: OptionalInput,
        val sortOrder: OptionalInput,
        val inStorePickup: OptionalInput,
        val expand: OptionalInput = EmptyOptions.instance,
        val userParameters: OptionalInput = EmptyOptions.instance,
        val page: OptionalInput = EmptyOptions.instance
)
