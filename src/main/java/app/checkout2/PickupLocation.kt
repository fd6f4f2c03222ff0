/*
 * A serializable CheckoutRootComponent configuration that holds its pickup location data.
 */
package app.checkout2

import app.basket.model.PickUpLocationData
import kotlinx.serialization.Serializable

@Serializable
data class PickupLocation(
    val location: PickUpLocationData
) : CheckoutRootComponent.Config
