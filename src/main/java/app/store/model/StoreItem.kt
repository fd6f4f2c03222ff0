/*
 * Holds one store's address, location, contact details, hours and events, serialisable through
 * kotlinx.serialization.
 */
package app.store.model

import kotlinx.serialization.Serializable

@Serializable
data class StoreItem(
    val address1: String,
    val city: String,
    val distance: String,
    val distanceUnit: String,
    val latitude: Double,
    val longitude: Double,
    val storeName: String,
    val phone: String,
    val postalCode: String,
    val stateCode: String,
    val storeEvents: String,
    val storeHours: String,
    val isStoreTypeWhiteBarn: Boolean)
