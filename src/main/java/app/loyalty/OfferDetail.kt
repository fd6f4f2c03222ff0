/*
 * Offer detail payload with an optional title and bullet list. Its companion exposes per-element
 * serializers that ListItemApiModelSerializer reuses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.loyalty

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

@Serializable
data class OfferDetail(
    @SerialName("title") var title: String? = null,
    @SerialName("bullets") var bullets: List<String>? = null
) {
    override fun toString(): String {
        return "OfferDetailsApiModel(title=$title, bullets=$bullets)"
    }

    companion object {
        /**
         * Indexed like the descriptor: null at 0 because the title uses StringSerializer directly,
         * and a string ArrayList serializer at 1.
         */
        val childSerializers = arrayOf<KSerializer<*>?>(
            null,
            ArrayListSerializer(StringSerializer)
        )
    }
}
