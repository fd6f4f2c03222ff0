/*
 * Holds a pickup store's name, street address and city-state-zip line.
 */
package app.basket.model

import kotlinx.serialization.Serializable

@Serializable(with = PickUpLocationDataSerializer::class)
data class PickUpLocationData(
    val storeName: String,
    val address: String,
    val cityStateZip: String
)
