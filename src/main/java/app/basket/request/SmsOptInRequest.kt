/*
 * Request body that opts a contact number into SMS. @Required makes c_smsOptIn always encoded and
 * demanded on input, despite its default of true.
 */
package app.basket.request

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmsOptInRequest(
    @Required
    @SerialName("c_smsOptIn")
    val smsOptIn: Boolean? = true,
    @SerialName("c_smsContactNumber")
    val smsContactNumber: String,
)
