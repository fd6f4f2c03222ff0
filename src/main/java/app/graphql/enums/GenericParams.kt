package app.graphql.enums

import graphql.core.OptionalInput
import graphql.core.EmptyOptions

/**
 * Every field is an OptionalInput value. Only includeDepthCount and includeAll must be given;
 * each other field defaults to the shared EmptyOptions.instance, so omitted fields all point at
 * one object.
 */
data class GenericParams (
        val includeDepthCount: OptionalInput,
        val includeAll: OptionalInput,
        val title: OptionalInput =  EmptyOptions.instance,
        val url: OptionalInput =  EmptyOptions.instance,
        val slug: OptionalInput =  EmptyOptions.instance,
        val includeFallback: OptionalInput =  EmptyOptions.instance,
        val locale: OptionalInput =  EmptyOptions.instance,
        val loyaltyId: OptionalInput =  EmptyOptions.instance,
        val audience: OptionalInput =  EmptyOptions.instance,
        val personalizationRequest: OptionalInput =  EmptyOptions.instance,
        val storeId: OptionalInput =  EmptyOptions.instance
)
