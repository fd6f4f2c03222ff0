/*
 * Request body carrying one nullable opt-in flag, false by default, for SMS opt-out.
 */
package app.basket.request

import kotlinx.serialization.Serializable

@Serializable(with = SmsOptOutRequestSerializer::class)
data class SmsOptOutRequest(
    val smsOptIn: Boolean? = false,
)
