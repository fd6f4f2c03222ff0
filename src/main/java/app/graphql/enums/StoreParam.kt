package app.graphql.enums

import graphql.core.OptionalInput as ShortcutButtons
import graphql.core.EmptyOptions

/**
 * countryCode, maxDistance, distanceUnit, limit and offset must be passed. Latitude and longitude
 * default separately, so one can be set while the other stays EmptyOptions.instance.
 */
data class StoreParam (
        val postalCode: ShortcutButtons = EmptyOptions.instance,
        val countryCode: ShortcutButtons,
        val latitude: ShortcutButtons = EmptyOptions.instance,
        val longitude: ShortcutButtons = EmptyOptions.instance,
        val maxDistance: ShortcutButtons,
        val distanceUnit: ShortcutButtons,
        val pickUpInStore: ShortcutButtons = EmptyOptions.instance,
        val showStoreBopisEnabled: ShortcutButtons = EmptyOptions.instance,
        val limit: ShortcutButtons,
        val offset: ShortcutButtons
)
