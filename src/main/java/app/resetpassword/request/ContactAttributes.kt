/*
 * Wraps a single SubscriberAttributes, encoded under the key SubscriberAttributes by
 * ContactAttributesSerializer.
 */
package app.resetpassword.request

import kotlinx.serialization.Serializable

@Serializable(with = ContactAttributesSerializer::class)
data class ContactAttributes(
    @Serializable(with = SubscriberAttributesSerializer::class)
    var subscriberAttributes: SubscriberAttributes = SubscriberAttributes()
)
