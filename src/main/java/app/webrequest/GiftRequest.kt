/*
 * Gift flag plus a nullable message; neither has a default value.
 */
package app.webrequest

import kotlinx.serialization.Serializable

@Serializable
data class GiftRequest(
    val gift: Boolean,
    val giftMessage: String?,
)
