package app.graphql.enums

import graphql.core.OptionalInput as ShortcutButtons
import graphql.core.EmptyOptions

/**
 * Omitting targetSystem, freeText, expand, userParameters or page leaves them at the shared
 * EmptyOptions.instance. The rest, including storeId, paging, filters, sort, sortOrder and
 * inStorePickup, must be passed.
 */
data class SearchRequest (
        val targetSystem: ShortcutButtons = EmptyOptions.instance,
        val storeId: ShortcutButtons,
        val freeText: ShortcutButtons = EmptyOptions.instance,
        val offset: ShortcutButtons,
        val size: ShortcutButtons,
        val filters: ShortcutButtons,
        val sort: ShortcutButtons,
        val sortOrder: ShortcutButtons,
        val inStorePickup: ShortcutButtons,
        val expand: ShortcutButtons = EmptyOptions.instance,
        val userParameters: ShortcutButtons = EmptyOptions.instance,
        val page: ShortcutButtons = EmptyOptions.instance
)
