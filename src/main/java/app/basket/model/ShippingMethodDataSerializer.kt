/*
 * Converts ShippingMethodData to and from kotlinx.serialization's structured form through a
 * hand-built seven-element descriptor. The two estimated arrival times are nullable DateTime
 * values handled by DateTimeSerializer; the other five are primitives. deserialize accepts
 * elements in any order, tracks each with a bit in a mask, and rejects input that lacks any of the
 * seven. This includes the nullable ones, which must appear even when they are null. serialize
 * writes all seven in the same index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.basket.model

import datetime.DateTime
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import serializers.DateTimeSerializer

@OptIn(InternalSerializationApi::class)
object ShippingMethodDataSerializer : GeneratedSerializer<ShippingMethodData> {
    /**
     * The element order fixes indexes 0 to 6 for every method below. The two arrival times use
     * nullable descriptors, so their values may be null.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.dorsazo.bbw.repository.basket.model.ShippingMethodData"
        ) {
            element<String>("id")
            element<Boolean>("isSelected")
            element("estimatedArrivalStartTime", DateTimeSerializer.nullable.descriptor)
            element("estimatedArrivalEndTime", DateTimeSerializer.nullable.descriptor)
            element("price", Float.serializer().descriptor)
            element<String>("method")
            element<String>("estimatedArrivalDate")
        }

    override fun deserialize(decoder: Decoder): ShippingMethodData {
        val composite = decoder.beginStructure(descriptor)

        // Bit n records element n, from 0x1 for id to 0x40 for estimatedArrivalDate; all seven
        // together give 0x7f.
        var seen = 0
        lateinit var shippingId: String
        var selected = false
        // These null starting values are passed back as the previous value when the element is
        // decoded.
        var estimatedArrivalStartTime: DateTime? = null
        var estimatedArrivalEndTime: DateTime? = null
        // 0.0f is only a placeholder; the price element is still required through bit 0x10.
        var price = 0.0f
        lateinit var shippingMethod: String
        lateinit var estimatedArrivalDate: String

        // Elements may arrive in any order, and a repeated one overwrites the earlier value. Any
        // index outside 0 to 6 throws UnknownFieldException.
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    shippingId = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    selected = composite.decodeBooleanElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    // A null value is accepted here, yet the bit is still set, so the mask
                    // requires the element to be present, not the time to be non-null.
                    estimatedArrivalStartTime = composite.decodeNullableSerializableElement(
                        descriptor, 2, DateTimeSerializer, estimatedArrivalStartTime
                    )
                    seen = seen or 0x4
                }
                3 -> {
                    estimatedArrivalEndTime = composite.decodeNullableSerializableElement(
                        descriptor, 3, DateTimeSerializer, estimatedArrivalEndTime
                    )
                    seen = seen or 0x8
                }
                4 -> {
                    price = composite.decodeFloatElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    shippingMethod = composite.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    estimatedArrivalDate = composite.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)

        // every one of the seven elements is required
        if (seen != 0x7f) {
            // Reports the absent elements from the mask. For example, input without
            // estimatedArrivalDate leaves seen at 0x3f, with bit 0x40 missing.
            throwMissingFieldException(seen, 0x7f, descriptor)
        }

        return ShippingMethodData(
            id = shippingId,
            isSelected = selected,
            estimatedArrivalStartTime = estimatedArrivalStartTime,
            estimatedArrivalEndTime = estimatedArrivalEndTime,
            price = price,
            method = shippingMethod,
            estimatedArrivalDate = estimatedArrivalDate
        )
    }

    override fun serialize(encoder: Encoder, value: ShippingMethodData) {
        // run makes the composite encoder the receiver, so each call and the final endStructure go
        // to that one structure.
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.id)
            encodeBooleanElement(descriptor, 1, value.isSelected)
            encodeNullableSerializableElement(descriptor, 2, DateTimeSerializer, value.estimatedArrivalStartTime)
            encodeNullableSerializableElement(descriptor, 3, DateTimeSerializer, value.estimatedArrivalEndTime)
            encodeFloatElement(descriptor, 4, value.price)
            encodeStringElement(descriptor, 5, value.method)
            encodeStringElement(descriptor, 6, value.estimatedArrivalDate)
            endStructure(descriptor)
        }
    }

    /**
     * Uses the same index order as the descriptor, with the nullable DateTime serializer at
     * positions 2 and 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Boolean.serializer(),
        DateTimeSerializer.nullable,
        DateTimeSerializer.nullable,
        Float.serializer(),
        String.serializer(),
        String.serializer(),
    )
}
