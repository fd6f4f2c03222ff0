package app.resetpassword.request

import kotlinx.serialization.Serializable

/**
 * Recipient of the reset link: address, subscriber key and contact attributes, all required.
 */
@Serializable(with = ToSerializer::class)
data class To(
    val address: String,
    val subscriberKey: String,
    @Serializable(with = ContactAttributesSerializer::class)
    val contactAttributes: ContactAttributes
)
