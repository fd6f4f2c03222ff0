/*
 * Gathers store query inputs; countryCode, maxDistance, distanceUnit, limit and offset are
 * required, and the rest default to EmptyOptions.instance.
 */
package app.graphql.enums

import graphql.core.OptionalInput
import graphql.core.EmptyOptions

/**
 * With the defaulted postalCode first, callers skipping it must pass the later fields by name.
 */
data class StoreParam (
        val postalCode: OptionalInput = EmptyOptions.instance,
        val countryCode: OptionalInput,
        val latitude: OptionalInput = EmptyOptions.instance,
        val longitude: OptionalInput = EmptyOptions.instance,
        val maxDistance: OptionalInput,
        val distanceUnit: OptionalInput,
        val pickUpInStore: OptionalInput = EmptyOptions.instance,
        val showStoreBopisEnabled: OptionalInput = EmptyOptions.instance,
        val limit: OptionalInput,
        val offset: OptionalInput
)
