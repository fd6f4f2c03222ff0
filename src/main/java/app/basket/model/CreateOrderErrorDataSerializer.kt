/*
 * Reads and writes CreateOrderErrorData field by field through the composite encoder and decoder
 * of kotlinx.serialization. The descriptor fixes banner at index 0 and allocationData at index 1.
 * deserialize, serialize and childSerializers all address elements by those indices, so the four
 * places must stay in step. Decoding records each key it meets as a bit in a mask and, once the
 * structure is closed, rejects input that lacked banner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.model

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object CreateOrderErrorDataSerializer :
    GeneratedSerializer<CreateOrderErrorData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.basket.model.CreateOrderErrorData",
        this,
        2
    ).apply {
        // Not optional because banner has no default, so the key must appear, though its value may
        // be null.
        addElement("banner", false)
        // Optional since the class gives allocationData a default of null.
        addElement("allocationData", true)
    }

    override fun deserialize(decoder: Decoder): CreateOrderErrorData {
        val descriptor: SerialDescriptor = descriptor
        val inputClass = decoder.beginStructure(descriptor)
        var seenFields = 0
        var banner: String? = null
        var allocationData: AllocationData? = null
        var notDone = true
        while (notDone) {
            val elementIndex = inputClass.decodeElementIndex(descriptor)
            when (elementIndex) {
                0 -> {
                    banner = inputClass.decodeNullableSerializableElement(
                        descriptor,
                        0, StringSerializer, banner
                    )
                    // Bit 0 marks banner as seen; a present null still sets it, so input with
                    // banner set to null decodes while input without the key does not.
                    seenFields = seenFields or 1
                }
                1 -> {
                    allocationData = inputClass.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        AllocationDataSerializer,
                        allocationData
                    )
                    seenFields = seenFields or 2
                }
                DECODE_DONE -> {
                    notDone = false
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        inputClass.endStructure(descriptor)
        // banner is required
        if ((seenFields and 1) != 1) {
            // Mask 1 is the required set; with only allocationData present seenFields is 2, and 2
            // and 1 is 0, so this throws naming banner.
            throwMissingFieldException(seenFields, 1, descriptor)
        }
        return CreateOrderErrorData(banner, allocationData)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Element serializers in index order; the descriptor, built with this object, takes its
     * element types from here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(AllocationDataSerializer)
        )
    }

    override fun serialize(encoder: Encoder, value: CreateOrderErrorData) {
        val serialDesc = descriptor
        val outputClass = encoder.beginStructure(serialDesc)
        outputClass.encodeNullableSerializableElement(
            serialDesc,
            0,
            StringSerializer,
            value.banner
        )
        // allocationData is left out when null unless the format asks for defaults to be encoded;
        // banner above is always written, even as null.
        if (outputClass.shouldEncodeElementDefault(serialDesc, 1) || value.allocationData != null)
            outputClass.encodeNullableSerializableElement(
                serialDesc,
                1,
                AllocationDataSerializer,
                value.allocationData
            )
        outputClass.endStructure(serialDesc)

    }
}
