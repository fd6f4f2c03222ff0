/*
 * Reads and writes PromoDetails as a structure of eight elements, and the file-level suppression
 * lets it use the library's internal serializer classes. The descriptor fixes each element's name
 * and index from 0 to 7. Deserialize, serialize and childSerializers all rely on those same
 * indices, so any change must be made in all four places. Decoding keeps values in locals and sets
 * one bit per index seen, then builds the object only when all eight bits are set. Both timestamps
 * go through jo.TimestampSerializer and may be null, but their elements must still appear in the
 * input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.components

import app.support.MediaSerializers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object PromoDetailsSerializer : GeneratedSerializer<PromoDetails> {
    /**
     * The second argument of each addElement is false, so no element is optional. This is what
     * makes the all-bits check in deserialize reject input that leaves out a field, the nullable
     * dates included.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.bff.utils.sharedModel.PromoDetails", this, 8).apply {
        addElement("promotionId", false)
        addElement("promoDescription", false)
        addElement("price", false)
        addElement("name", false)
        addElement("startDate", false)
        addElement("endDate", false)
        addElement("calloutMsg", false)
        addElement("alwaysShowCalloutMsg", false)
    }

    override fun deserialize(decoder: Decoder): PromoDetails {
        // Index i sets bit 2^i. For example, reading promotionId, price and calloutMsg gives 1 | 4
        // | 64 = 69.
        var seenFields: Int = 0
        var promotionId: String? = null
        var promoDescription: String? = null
        // The 0.0 here and the false for alwaysShowCalloutMsg are only starting values, since the
        // mask check refuses any input that does not overwrite them.
        var price: Double = 0.0
        var name: String? = null
        var startDate: datetime.Timestamp? = null
        var endDate: datetime.Timestamp? = null
        var calloutMsg: String? = null
        var alwaysShowCalloutMsg: Boolean = false
        var inputComposite: CompositeDecoder = decoder.beginStructure(descriptor)
        var reading: Boolean = true
        while (reading) {
            // Indices come back in whatever order the input holds them, so each branch only stores
            // its value and marks its bit.
            val input: Int = inputComposite.decodeElementIndex(descriptor)
            when (input) {
                -1 -> {
                    reading = false
                    break
                }

                0 -> {
                    seenFields = seenFields or 1
                    promotionId = inputComposite.decodeStringElement(descriptor, 0)
                }

                1 -> {
                    seenFields = seenFields or 2
                    promoDescription = inputComposite.decodeStringElement(descriptor, 1)
                }

                2 -> {
                    seenFields = seenFields or 4
                    price = inputComposite.decodeDoubleElement(descriptor, 2)
                }

                3 -> {
                    seenFields = seenFields or 8
                    name = inputComposite.decodeStringElement(descriptor, 3)
                }

                4 -> {
                    seenFields = seenFields or 16

                    // The current startDate is passed in as the previous value, so a repeated key
                    // decodes with the earlier result in hand.
                    startDate = inputComposite.decodeNullableSerializableElement(descriptor, 4, jo.TimestampSerializer, startDate)
                }

                5 -> {
                    seenFields = seenFields or 32

                    endDate = inputComposite.decodeNullableSerializableElement(descriptor, 5, jo.TimestampSerializer, endDate)
                }

                6 -> {
                    seenFields = seenFields or 64
                    calloutMsg = inputComposite.decodeStringElement(descriptor, 6)
                }

                7 -> {
                    seenFields = seenFields or 128
                    alwaysShowCalloutMsg = inputComposite.decodeBooleanElement(descriptor, 7)
                }

                else -> throw UnknownFieldException(input)
            }

        }

        // The structure has to be closed before any missing-field error is raised, so the
        // decoder's state stays consistent.
        inputComposite.endStructure(descriptor)

        // all eight fields are required
        if (255 != (seenFields and 0xff)) {
            // For example, input without calloutMsg leaves seenFields at 255 - 64 = 191, and the
            // library uses the mask and the 255 to name the absent element.
            throwMissingFieldException(seenFields, 255, descriptor)
        }

        // The mask check has already confirmed that each string was assigned, so none of these !!
        // can find null.
        return PromoDetails(
            promotionId = promotionId!!,
            promoDescription = promoDescription!!,
            price = price,
            name = name!!,
            startDate = startDate,
            endDate = endDate,
            calloutMsg = calloutMsg!!,
            alwaysShowCalloutMsg = alwaysShowCalloutMsg,
        )
    }

    /**
     * The array is in descriptor-index order, and the two timestamp entries are wrapped to accept
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            /* [0] */ String.serializer(),
            /* [1] */ String.serializer(),
            /* [2] */ Double.serializer(),
            /* [3] */ String.serializer(),
            /* [4] */ MediaSerializers.asNullable(jo.TimestampSerializer),
            /* [5] */ MediaSerializers.asNullable(jo.TimestampSerializer),
            /* [6] */ String.serializer(),
            /* [7] */ Boolean.serializer(),
        )
    }

    /**
     * PromoDetails has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Writes all eight elements in index order, and passes the nullable timestamps on to
     * encodeNullableSerializableElement.
     */
    override fun serialize(encoder: Encoder, value: PromoDetails) {
        var outputStruct: CompositeEncoder = encoder.beginStructure(descriptor)

        outputStruct.encodeStringElement(descriptor, 0, value.promotionId)
        outputStruct.encodeStringElement(descriptor, 1, value.promoDescription)
        outputStruct.encodeDoubleElement(descriptor, 2, value.price)
        outputStruct.encodeStringElement(descriptor, 3, value.name)
        outputStruct.encodeNullableSerializableElement(descriptor, 4, jo.TimestampSerializer, value.startDate)
        outputStruct.encodeNullableSerializableElement(descriptor, 5, jo.TimestampSerializer, value.endDate)
        outputStruct.encodeStringElement(descriptor, 6, value.calloutMsg)
        outputStruct.encodeBooleanElement(descriptor, 7, value.alwaysShowCalloutMsg)

        outputStruct.endStructure(descriptor)
    }
}
