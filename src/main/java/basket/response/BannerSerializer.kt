/*
 * Converts Banner values to and from any kotlinx.serialization format as three optional, nullable
 * string elements named text, type and ID. Each element's index in the descriptor links the decode
 * loop, the order of childSerializers and the element numbers written in serialize. Decoding fills
 * one local per index until the decoder signals the end, then builds the Banner. Encoding writes
 * the fields in index order under the check shown there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package basket.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.support.MediaSerializers

object BannerSerializer : GeneratedSerializer<Banner> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.Banner", BannerSerializer, 3).apply {
            // The second argument, true, marks the element optional, so a missing key leaves its
            // field null instead of raising a missing-field error.
            addElement("text", true)
            addElement("type", true)
            addElement("ID", true)
        }

    override fun deserialize(decoder: Decoder): Banner {
        val desc = descriptor
        val S = decoder.beginStructure(desc)
        var l0: String? = null
        var l1: String? = null
        var l2: String? = null
        // Example: input with text "Sale" and ID "7" yields indices 0, 2, then -1, giving
        // Banner("Sale", null, "7").
        loop@ while (true) {
            val idx = S.decodeElementIndex(desc)
            when (idx) {
                -1 -> break@loop
                0 -> {
                    l0 = S.decodeNullableSerializableElement(desc, 0, StringSerializer, l0)
                }
                1 -> {
                    l1 = S.decodeNullableSerializableElement(desc, 1, StringSerializer, l1)
                }
                2 -> {
                    l2 = S.decodeNullableSerializableElement(desc, 2, StringSerializer, l2)
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        S.endStructure(desc)
        // The arguments go by position, so they must follow the element order text, type, ID.
        return Banner(l0, l1, l2)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MediaSerializers.asNullable(StringSerializer),
        MediaSerializers.asNullable(StringSerializer),
        MediaSerializers.asNullable(StringSerializer)
    )

    override fun serialize(encoder: Encoder, value: Banner) {
        val desc = descriptor
        val E = encoder.beginStructure(desc)
        // Null fields are written only when the encoder asks for default values too
        if (E.B(desc) || value.text != null) {
            E.encodeNullableSerializableElement(desc, 0, StringSerializer, value.text)
        }
        if (E.B(desc) || value.type != null) {
            E.encodeNullableSerializableElement(desc, 1, StringSerializer, value.type)
        }
        if (E.B(desc) || value.ID != null) {
            E.encodeNullableSerializableElement(desc, 2, StringSerializer, value.ID)
        }
        E.endStructure(desc)
    }
}
