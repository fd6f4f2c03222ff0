/*
 * Serializable store record for the store locator, with location, contact details, hours, distance
 * and whether a product is available there; the serial name fixes its type label, and isSelected
 * defaults to false.
 */
package storelocator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorsazo.bbw.repository.bff.storeLocator.model.StoreLocatorInfo")
data class StoreLocatorInfo(
    val address: String,
    val city: String,
    val distance: Double,
    val distanceUnit: String,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val phone: String,
    val postalCode: String,
    val stateCode: String,
    val storeHours: String,
    val productAvailabilityStatus: Boolean,
    val id: String,
    val isSelected: Boolean = false
)
