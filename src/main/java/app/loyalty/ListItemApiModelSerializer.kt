/*
 * Serializer for OfferDetail, the title-and-bullets payload, using a two-element descriptor in
 * which both elements are optional. Decoding loops over the indices the decoder reports and treats
 * a missing key the same as null. It takes the bullet list serializer from
 * OfferDetail.childSerializers, so deserialize, serialize and childSerializers all use the same
 * list serializer. Encoding skips a null element unless the encoder asks for defaults to be
 * written.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.loyalty

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ListItemApiModelSerializer : GeneratedSerializer<OfferDetail> {
    override val descriptor: SerialDescriptor

    init {
        val d = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.module.network.model.response.OfferDetailsApiModel", this, 2)
        d.addElement("title", true)
        d.addElement("bullets", true)
        descriptor = d
    }

    override fun deserialize(decoder: Decoder): OfferDetail {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Index 1 of this shared array holds the list serializer. Index 0 is null and is never
        // read here.
        val serializers = OfferDetail.childSerializers
        var stringTitle: String? = null
        var bullets: List<String>? = null
        var bits = 0
        var keepGoing = true
        while (keepGoing) {
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> {
                    keepGoing = false
                }
                0 -> {
                    // The current value is passed in as the previous one, so a repeated key
                    // overwrites the earlier value.
                    stringTitle = composite.decodeNullableSerializableElement(desc, 0, StringSerializer, stringTitle)
                    bits = bits or 1
                }
                1 -> {
                    bullets = composite.decodeNullableSerializableElement(desc, 1, serializers[1] as KSerializer<List<String>>, bullets)
                    bits = bits or 2
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(desc)
        val out = OfferDetail()
        // Example: input carrying only title leaves bits = 1, so title gets the decoded string and
        // bullets stays null. No combination of bits raises an error.
        if ((bits and 1) == 0) out.title = null else out.title = stringTitle
        if ((bits and 2) == 0) out.bullets = null else out.bullets = bullets
        return out
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * The order matches the descriptor: the nullable title at 0 and the nullable bullet list at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = OfferDetail.childSerializers
        return arrayOf<KSerializer<*>>(
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(serializers[1])
        )
    }

    override fun serialize(encoder: Encoder, value: OfferDetail) {
        val desc = descriptor
        val out = encoder.beginStructure(desc)
        val cls = OfferDetail.Companion
        // The default check comes first, so a null title is written only when the encoder wants
        // defaults. Otherwise the key is left out, which decodes back to null.
        if (out.shouldEncodeElementDefault(desc, 0) || value.title != null) {
            out.encodeNullableSerializableElement(desc, 0, StringSerializer, value.title)
        }
        if (out.shouldEncodeElementDefault(desc, 1) || value.bullets != null) {
            out.encodeNullableSerializableElement(desc, 1, OfferDetail.childSerializers[1] as KSerializer<List<String>>, value.bullets)
        }
        out.endStructure(desc)
    }
}
