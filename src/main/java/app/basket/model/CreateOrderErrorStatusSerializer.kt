/*
 * Reads and writes CreateOrderErrorStatus as a two-element structure, with page at index 0 and
 * data at index 1. The nested data object is handed to CreateOrderErrorDataSerializer in both
 * directions. Both elements are required: decoding tracks seen keys in a bit mask and throws after
 * closing the structure unless both were present. A missing banner inside data therefore fails in
 * the nested serializer first.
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

object CreateOrderErrorStatusSerializer :
    GeneratedSerializer<CreateOrderErrorStatus> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.basket.model.CreateOrderErrorStatus",
        this,
        2
    ).apply {
        // Required though nullable: the key must be present, but a null value is accepted.
        addElement("page", false)
        addElement("data", false)
    }

    override fun deserialize(decoder: Decoder): CreateOrderErrorStatus {
        val descriptor: SerialDescriptor = descriptor
        val inputClass = decoder.beginStructure(descriptor)
        var seenFields = 0
        var page: String? = null
        var data: CreateOrderErrorData? = null
        var notDone = true
        while (notDone) {
            val elementIndex = inputClass.decodeElementIndex(descriptor)
            when (elementIndex) {
                0 -> {
                    page = inputClass.decodeNullableSerializableElement(
                        descriptor,
                        0, StringSerializer, page
                    )
                    seenFields = seenFields or 1
                }
                1 -> {
                    // data goes through the non-null element call, unlike page, so its value is
                    // decoded as a full CreateOrderErrorData.
                    data = inputClass.decodeSerializableElement<CreateOrderErrorData>(
                        descriptor, 1,
                        CreateOrderErrorDataSerializer, data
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
        // page and data are required
        if ((seenFields and 3) != 3) {
            // Mask 3 covers both bits; input with only data gives seenFields 2, and 2 and 3 is 2,
            // so this throws naming page.
            throwMissingFieldException(seenFields, 3, descriptor)
        }
        // data is non-null here: the mask check guarantees bit 1 was set, which only happens after
        // a non-null decode.
        return CreateOrderErrorStatus(
            page,
            data!!
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(MediaSerializers.asNullable(StringSerializer), CreateOrderErrorDataSerializer)
    }

    override fun serialize(encoder: Encoder, value: CreateOrderErrorStatus) {
        val serialDesc = descriptor
        val outputClass = encoder.beginStructure(serialDesc)
        // page is always written, as null when absent; neither element has a default to skip.
        outputClass.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.page)
        outputClass.encodeSerializableElement(
            serialDesc, 1,
            CreateOrderErrorDataSerializer, value.data
        )
        outputClass.endStructure(serialDesc)
    }
}
