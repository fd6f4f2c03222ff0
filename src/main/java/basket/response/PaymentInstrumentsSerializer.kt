/*
 * Converts PaymentInstruments to and from a structured format by hand, using six optional elements
 * at indices 0 to 5. The descriptor, serialize, deserialize and childSerializers all share these
 * indices. Key names come from the addElement calls here, not from the class's @SerialName
 * annotations. Null fields are skipped on output unless the format asks for defaults, and absent
 * keys decode to null. The nested card goes through PaymentCardSerializer at index 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package basket.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object PaymentInstrumentsSerializer : GeneratedSerializer<PaymentInstruments> {
    /**
     * The count is six, matching the addElement calls, and elements 4 and 5 use the c_-prefixed
     * key names.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.PaymentInstruments",
            this, 6)
        .also {
            it.addElement("amount", true)
            it.addElement("paymentCard", true)
            it.addElement("paymentInstrumentId", true)
            it.addElement("paymentMethodId", true)
            it.addElement("c_GCNumber", true)
            it.addElement("c_encryptedCVV", true)
        }

    /**
     * Writes the present fields in index order. When defaults are not requested, an instrument
     * with only amount 10.0 and paymentMethodId set writes elements 0 and 3.
     */
    override fun serialize(encoder: Encoder, value: PaymentInstruments) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // null fields are written only when the format asks for defaults
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.amount != null)
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, Double.serializer(), value.amount)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.paymentCard != null)
            // The card is written through PaymentCardSerializer, the same serializer that
            // deserialize and childSerializers use for index 1.
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, PaymentCardSerializer, value.paymentCard)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.paymentInstrumentId != null)
            compositeOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.paymentInstrumentId)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.paymentMethodId != null)
            compositeOutput.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.paymentMethodId)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.gcNumber != null)
            compositeOutput.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.gcNumber)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || value.encryptedCvv != null)
            compositeOutput.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.encryptedCvv)
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Collects fields in locals that start at null, then builds the instrument once the decoder
     * reports DECODE_DONE.
     */
    override fun deserialize(decoder: Decoder): PaymentInstruments {
        var amount: Double? = null
        var paymentCard: PaymentCard? = null
        var paymentInstrumentId: String? = null
        var paymentMethodId: String? = null
        var gcNumber: String? = null
        var encryptedCvv: String? = null
        val input = decoder.beginStructure(descriptor)
        // Keys may arrive in any order. For {"c_GCNumber":"A","amount":5.0}, the loop sees index
        // 4, then 0, then DECODE_DONE. Any index outside 0 to 5 throws UnknownFieldException.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    amount = input.decodeNullableSerializableElement(descriptor, 0, Double.serializer(), amount)
                }
                1 -> {
                    // The newly decoded card replaces whatever an earlier paymentCard key set.
                    paymentCard = input.decodeNullableSerializableElement(descriptor, 1, PaymentCardSerializer, paymentCard)
                }
                2 -> {
                    paymentInstrumentId = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), paymentInstrumentId)
                }
                3 -> {
                    paymentMethodId = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), paymentMethodId)
                }
                4 -> {
                    gcNumber = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), gcNumber)
                }
                5 -> {
                    encryptedCvv = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), encryptedCvv)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Positional arguments must follow the constructor order. Because gcNumber and
        // encryptedCvv are both Strings, swapping them would still compile.
        return PaymentInstruments(
            amount, paymentCard, paymentInstrumentId, paymentMethodId, gcNumber, encryptedCvv)
    }

    /**
     * PaymentInstruments is not generic, so the array is empty.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * One nullable serializer per index: Double, the card serializer, then four Strings. The
     * descriptor reads element descriptors from this array.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(Double.serializer().nullable,
            PaymentCardSerializer.nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable)
}
