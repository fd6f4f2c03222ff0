package app.graphql.enums

import graphql.core.OptionalInput as ShortcutButtons
import graphql.core.EmptyOptions

/**
 * Every field is a ShortcutButtons value. Only includeDepthCount and includeAll must be given;
 * each other field defaults to the shared EmptyOptions.instance, so omitted fields all point at
 * one object.
 */
data class GenericParams (
        val includeDepthCount: ShortcutButtons,
        val includeAll: ShortcutButtons,
        val title: ShortcutButtons =  EmptyOptions.instance,
        val url: ShortcutButtons =  EmptyOptions.instance,
        val slug: ShortcutButtons =  EmptyOptions.instance,
        val includeFallback: ShortcutButtons =  EmptyOptions.instance,
        val locale: ShortcutButtons =  EmptyOptions.instance,
        val loyaltyId: ShortcutButtons =  EmptyOptions.instance,
        val audience: ShortcutButtons =  EmptyOptions.instance,
        val personalizationRequest: ShortcutButtons =  EmptyOptions.instance,
        val storeId: ShortcutButtons =  EmptyOptions.instance
)
