package checkout.pickupinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model class aggregating Pickup contact details.
 * @param id Identifier of the contact.
 * @param firstName The first name of the user.
 * @param lastName The last name of the user.
 * @param email Customer email
 * @param phoneNumber Customer phone number
 * @param textWhenInStorePickUpReady [Boolean] value, false when absent.
 */
@Serializable
@SerialName("com.dorsazo.bbw.repository.checkout.model.pickupinfo.PickupContactDetails")
data class PickupContactDetails(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val textWhenInStorePickUpReady: Boolean = false,
)
