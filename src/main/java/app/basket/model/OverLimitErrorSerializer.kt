/*
 * Converts OverLimitError to and from a kotlinx.serialization structure of nine optional, nullable
 * elements: a Boolean, a category string, two string lists, a Long limit, a Double amount and
 * three message strings. The two list elements take their serializers from
 * OverLimitError.childSerializers rather than building their own, so this object and
 * OverLimitError share one source for them. deserialize fills locals in any order and records each
 * element read in a bitmask. It then hands that mask and the values to OverLimitError's
 * constructor without checking for any required field. serialize writes each element only when it
 * is non-null or the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.basket.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OverLimitErrorSerializer : GeneratedSerializer<OverLimitError> {
    /**
     * Every element is added with isOptional = true, so any subset of the nine keys, including
     * none, is accepted when decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorsazo.bbw.repository.basket.model.OverLimitError",
            this,
            9
        ).apply {
            addElement("isOver", true)
            addElement("category", true)
            addElement("items", true)
            addElement("skus", true)
            addElement("limit", true)
            addElement("amountCounted", true)
            // Serial names are the @SerialName names of OverLimitError, the response's keys.
            addElement("lineLevelError", true)
            addElement("contributingProductMessage", true)
            addElement("addToBagError", true)
        }

    /**
     * Indices 2 and 3 are cast to KSerializer<Any> only so that .nullable can be applied. The
     * other seven use built-in primitive serializers wrapped as nullable. The order must match the
     * descriptor's element indices.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            (OverLimitError.childSerializers[2] as KSerializer<Any>).nullable,
            (OverLimitError.childSerializers[3] as KSerializer<Any>).nullable,
            LongSerializer.nullable,
            DoubleSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )

    /**
     * Unchecked casts on the shared list serializers rely on childSerializers[2] and [3] matching
     * List<String> and List<String>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OverLimitError {
        // Bit i is set when element i is read; the nine elements use bits 0x1 through 0x100.
        var bitMask0: Int
        var isOver: Boolean? = null
        var category: String? = null
        var items: List<String>? = null
        var skus: List<String>? = null
        var limit: Long? = null
        var amountCounted: Double? = null
        var lineLevelError: String? = null
        var contributingProductMessage: String? = null
        var addToBagError: String? = null
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Fetched once per call, before the loop, and indexed by element position in the two list
        // branches.
        val serializers = OverLimitError.childSerializers
        var decodeElementIndex: Int
        bitMask0 = 0
        // Loops until decodeElementIndex returns -1; any index outside 0..8 throws
        // UnknownFieldException.
        while (compositeDecoder.decodeElementIndex(descriptor)
                .also { decodeElementIndex = it } != -1
        ) {
            when (decodeElementIndex) {
                0 -> {
                    // An explicit null and an absent key both leave isOver null. Only the mask
                    // tells them apart, because bit 0x1 is set for the explicit null.
                    isOver =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            BooleanSerializer,
                            isOver
                        )
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    category =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            StringSerializer,
                            category
                        )
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    // The serializer comes from the shared array rather than a freshly built list
                    // serializer, so decoding uses whatever OverLimitError.childSerializers holds
                    // at position 2.
                    items =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            serializers[2] as KSerializer<List<String>>,
                            items
                        )
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    skus =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            serializers[3] as KSerializer<List<String>>,
                            skus
                        )
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    // limit is read through LongSerializer and amountCounted through
                    // DoubleSerializer; these are the only numeric elements in the structure.
                    limit =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            LongSerializer,
                            limit
                        )
                    bitMask0 = bitMask0 or 0x10
                }
                5 -> {
                    amountCounted =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            DoubleSerializer,
                            amountCounted
                        )
                    bitMask0 = bitMask0 or 0x20
                }
                6 -> {
                    lineLevelError =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            StringSerializer,
                            lineLevelError
                        )
                    bitMask0 = bitMask0 or 0x40
                }
                7 -> {
                    contributingProductMessage =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            StringSerializer,
                            contributingProductMessage
                        )
                    bitMask0 = bitMask0 or 0x80
                }
                8 -> {
                    addToBagError =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            StringSerializer,
                            addToBagError
                        )
                    bitMask0 = bitMask0 or 0x100
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // No presence check follows. Because every element is optional, even an empty structure
        // decodes, and the constructor then receives mask 0 and nine null values.
        compositeDecoder.endStructure(descriptor)
        // The presence mask goes first, then the nine values in element order, then a trailing
        // null. Any reordering of the locals here must follow the descriptor indices.
        return OverLimitError(
            bitMask0,
            isOver,
            category,
            items,
            skus,
            limit,
            amountCounted,
            lineLevelError,
            contributingProductMessage,
            addToBagError,
            null
        )
    }

    /**
     * Writes elements in index order. Because none is required, a value with every property null
     * produces an empty structure unless the format requests defaults.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OverLimitError) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        val output = compositeEncoder
        val serialDescriptor: SerialDescriptor = descriptor
        // Each element is written when it is non-null or when shouldEncodeElementDefault returns
        // true. For example, category = null with defaults off is omitted, and on decode it comes
        // back null with bit 0x2 clear.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) ||
            value.isOver != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                BooleanSerializer,
                value.isOver
            )
        }
        val serialDescriptor2: SerialDescriptor = descriptor
        if (output.shouldEncodeElementDefault(serialDescriptor2, 1) ||
            value.category != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
                value.category
            )
        }
        val serialDescriptor3: SerialDescriptor = descriptor
        if (output.shouldEncodeElementDefault(serialDescriptor3, 2) ||
            value.items != null
        ) {
            // The list serializer at position 2 is looked up on every call, so lists are written
            // by the same serializer deserialize reads them with.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                OverLimitError.childSerializers[2] as KSerializer<List<String>>,
                value.items
            )
        }
        val serialDescriptor4: SerialDescriptor = descriptor
        if (output.shouldEncodeElementDefault(serialDescriptor4, 3) ||
            value.skus != null
        ) {
            // skus, index 3, follows the same path through the shared serializer at position 3.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                OverLimitError.childSerializers[3] as KSerializer<List<String>>,
                value.skus
            )
        }
        val serialDescriptor5: SerialDescriptor = descriptor
        if (output.shouldEncodeElementDefault(serialDescriptor5, 4) ||
            value.limit != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                4,
                LongSerializer,
                value.limit
            )
        }
        val serialDescriptor6: SerialDescriptor = descriptor
        if (output.shouldEncodeElementDefault(serialDescriptor6, 5) ||
            value.amountCounted != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                5,
                DoubleSerializer,
                value.amountCounted
            )
        }
        val serialDescriptor7: SerialDescriptor = descriptor
        if (output.shouldEncodeElementDefault(serialDescriptor7, 6) ||
            value.lineLevelError != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                6,
                StringSerializer,
                value.lineLevelError
            )
        }
        val serialDescriptor8: SerialDescriptor = descriptor
        if (output.shouldEncodeElementDefault(serialDescriptor8, 7) ||
            value.contributingProductMessage != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                7,
                StringSerializer,
                value.contributingProductMessage
            )
        }
        val serialDescriptor9: SerialDescriptor = descriptor
        // addToBagError, index 8, is the last element and corresponds to bit 0x100 when decoding.
        if (output.shouldEncodeElementDefault(serialDescriptor9, 8) ||
            value.addToBagError != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                8,
                StringSerializer,
                value.addToBagError
            )
        }
        // Ends the structure on the same encoder that began it.
        output.endStructure(descriptor)
    }

    /**
     * OverLimitError has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY
}
