/*
 * Holds a serializable contact choice: one email and three flags, all required when decoding
 * because none has a default.
 */
package app.basket.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorsazo.bbw.repository.basket.model.ContactInfoData")
data class ContactInfoData(
    val isSelected: Boolean,
    val email: String,
    val showSmsText: Boolean,
    val smsOptIn: Boolean
)
