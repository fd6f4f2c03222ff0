/*
 * Converts PaymentInstrumentGiftCard to and from a structure with one required string element,
 * issueNumber. serialize writes that element at index 0 inside a begin/end structure pair.
 * deserialize reads until the end marker and tracks in bit 1 of seenMask whether issueNumber was
 * seen. It performs the missing-field check itself before building the object from the single
 * value, unlike the request classes in this package, which check inside a secondary constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.basket.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PaymentInstrumentGiftCardSerializer: GeneratedSerializer<PaymentInstrumentGiftCard> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.request.PaymentInstrumentGiftCard",
            PaymentInstrumentGiftCardSerializer, 1).apply {
                // Required, so decoding fails with MissingFieldException when the input lacks
                // issueNumber.
                addElement("issueNumber", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: PaymentInstrumentGiftCard) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.issueNumber)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PaymentInstrumentGiftCard {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var issueNumber: String? = null
        var v = true
        var seenMask = 0
        while (v) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> {
                    v = false
                }
                0 -> {
                    issueNumber = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                else -> {
                    // Only index 0 exists; anything else stops decoding.
                    throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Runs after endStructure; with bit 1 clear it throws, naming issueNumber and the
        // descriptor's serial name, so the assertion below never sees null.
        if (seenMask and 1 == 0) throw MissingFieldException("issueNumber", descriptor.serialName)
        return PaymentInstrumentGiftCard(issueNumber!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
