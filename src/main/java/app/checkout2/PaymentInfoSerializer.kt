/*
 * Converts PaymentInfo to and from kotlinx.serialization formats as a structure of five required
 * string elements, from cardNumber at index 0 to securityCode at index 4. serialize writes them in
 * index order between beginStructure and endStructure. deserialize collects elements in any order
 * and sets one bit per element in a mask. It throws if the finished mask lacks any of the five
 * bits, and otherwise calls the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object PaymentInfoSerializer : GeneratedSerializer<PaymentInfo> {
    override val descriptor: SerialDescriptor

    /**
     * The descriptor is built once when the object initialises. Each addElement call takes the
     * next index, so the call order here sets the indexes that serialize and deserialize rely on.
     */
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.IPaymentComponent.PaymentInfo", this, 5)
        serialDesc.addElement("cardNumber", false)
        serialDesc.addElement("cardholderName", false)
        serialDesc.addElement("expirationMonth", false)
        serialDesc.addElement("expirationYear", false)
        serialDesc.addElement("securityCode", false)
        this.descriptor = serialDesc
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Writes all five fields in descriptor index order; changing this order without changing the
     * descriptor would mislabel the values.
     */
    public override fun serialize(encoder: Encoder, value: PaymentInfo) {
        val it1 = this.descriptor
        val output = encoder.beginStructure(it1)

        output.encodeStringElement(it1, 0, value.cardNumber)
        output.encodeStringElement(it1, 1, value.cardholderName)
        output.encodeStringElement(it1, 2, value.expirationMonth)
        output.encodeStringElement(it1, 3, value.expirationYear)
        output.encodeStringElement(it1, 4, value.securityCode)
        output.endStructure(it1)
    }

    public override fun deserialize(decoder: Decoder): PaymentInfo {
        var cardNumber: String? = null
        var securityCode: String? = null
        var expirationYear: String? = null
        var expirationMonth: String? = null
        var cardholderName: String? = null
        val descriptor = this.descriptor

        val input = decoder.beginStructure(descriptor)
        var stopRead = true
        // i is the seen mask: element n sets the bit worth 2 to the power n, so cardNumber adds 1,
        // expirationMonth 4 and securityCode 16.
        var i = 0

        while (stopRead) {
            val decodedElementIndex = input.decodeElementIndex(descriptor)
            // -1 is CompositeDecoder.DECODE_DONE. An index above 4 throws UnknownFieldException,
            // and a repeated element overwrites the stored string.
            if (decodedElementIndex == -1) {
                stopRead = false
            } else {
                when (decodedElementIndex) {
                    0 -> {
                        cardNumber = input.decodeStringElement(descriptor, decodedElementIndex)
                        i = i or 1
                    }
                    1 -> {
                        cardholderName = input.decodeStringElement(descriptor, decodedElementIndex)
                        i = i or 2
                    }
                    2 -> {
                        expirationMonth = input.decodeStringElement(descriptor, decodedElementIndex)
                        i = i or 4
                    }
                    3 -> {
                        expirationYear = input.decodeStringElement(descriptor, decodedElementIndex)
                        i = i or 8
                    }
                    4 -> {
                        securityCode = input.decodeStringElement(descriptor, decodedElementIndex)
                        i = i or 16
                    }
                    else -> throw UnknownFieldException(decodedElementIndex)
                }
            }
        }

        input.endStructure(descriptor)
        // All five bits make 31. If expirationYear and securityCode were absent, i would be 7, the
        // test would fail, and throwMissingFieldException would name the missing elements from the
        // descriptor.
        if (31 != (i and 31)) {
            throwMissingFieldException(i, 31, this.descriptor)
        }

        // With the mask complete, every variable holds a decoded string, so the !! conversions do
        // not throw.
        return PaymentInfo(
            cardNumber!!,
            cardholderName!!,
            expirationMonth!!,
            expirationYear!!,
            securityCode!!,
        )
    }
}
