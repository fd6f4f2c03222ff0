/*
 * Converts PromoBulletDetails to and from a two-element structure, with title at index 0 and
 * descriptionDetails at index 1. deserialize accepts the elements in whatever order the format
 * reports them and records each one in a bit mask. Once the structure is closed it fails unless
 * both were seen. serialize always writes both, so its output passes that check when read back.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package wallet.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

public object PromoBulletDetailsSerializer : GeneratedSerializer<PromoBulletDetails> {
    /**
     * The false flags mark both elements as not optional, so the input must contain
     * descriptionDetails even though its value may be null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.wallet.model.PromoBulletDetails", this, 2).apply {
        addElement("title", false)
        addElement("descriptionDetails", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): PromoBulletDetails {
        val descriptor = descriptor
        // The composite decoder shadows the parameter. Every element read goes through it, and
        // endStructure closes it before the missing-field check runs.
        val decoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements read so far.
        var seenFields = 0
        var title: String? = null
        var descriptionDetails: String? = null

        while (true) {
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    title = decoder.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 0x1
                }
                1 -> {
                    descriptionDetails = decoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, descriptionDetails) as String?
                    seenFields = seenFields or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        decoder.endStructure(descriptor)

        // Both elements are required.
        if ((seenFields and 0x3) != 0x3) {
            // For input holding only title the mask is 0x1, and 0x1 and 0x3 gives 0x1, so this
            // throws and reports descriptionDetails as missing.
            throwMissingFieldException(seenFields, 0x3, descriptor)
        }

        return PromoBulletDetails(
            title = title as String,
            descriptionDetails = descriptionDetails,
        )
    }

    override fun serialize(encoder: Encoder, value: PromoBulletDetails) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeStringElement(descriptor, 0, value.title)
        // descriptionDetails is written even when null, because the reader treats its absence as
        // an error.
        encoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.descriptionDetails)
        encoder.endStructure(descriptor)
    }
}
