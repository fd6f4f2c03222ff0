/*
 * Serializable checkout contact details: email, phone, a flag for texting when in-store pickup is
 * ready (false by default), and an email address message.
 */
package app.checkout.contact

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorsazo.bbw.repository.checkout.model.contactInfo.ContactInformationDetails")
data class ContactInformationDetails(
    val email: String,
    val phoneNumber: String,
    val textWhenInStorePickUpReady: Boolean = false,
    val emailAddressMessage: String
) {
    /**
     * Lets callers leave out the message, which is then stored as an empty string.
     */
    constructor(email: String, phoneNumber: String, textWhenInStorePickUpReady: Boolean) :
        this(email, phoneNumber, textWhenInStorePickUpReady, "")
}
