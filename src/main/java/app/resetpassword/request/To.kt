/*
 * Recipient block: address and subscriber key strings plus nested contact attributes, all encoded
 * by ToSerializer.
 */
package app.resetpassword.request

import kotlinx.serialization.Serializable

@Serializable(with = ToSerializer::class)
data class To(
    var address: String = "",
    var subscriberKey: String = "",
    @Serializable(with = ContactAttributesSerializer::class)
    var contactAttributes: ContactAttributes = ContactAttributes()
)
