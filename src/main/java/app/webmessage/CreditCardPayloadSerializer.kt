/*
 * Converts CreditCardPayload to and from a seven-element structure whose indices 0 to 6 follow the
 * constructor's parameter order. Decoding fills local variables as elements arrive and sets bit 1
 * shl index for each one seen. It then requires every bit except the one for isSaveCard before
 * calling the constructor. Encoding writes all seven elements in index order, so its output always
 * carries isSaveCard even when it is false. The descriptor, both methods and childSerializers must
 * keep the same index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.webmessage

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CreditCardPayloadSerializer : GeneratedSerializer<CreditCardPayload> {
    // Define the serial descriptor for CreditCardPayload
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.shared.navigation.components.webView.webMessage.CreditCardPayload",
        this,
        7
    ).apply {
        addElement("cardNumber", false)
        addElement("cvv", false)
        addElement("expirationMonth", false)
        addElement("expirationYear", false)
        addElement("cardHolderName", false)
        // isSaveCard is the only optional element, matching its constructor default.
        addElement("isSaveCard", true)
        addElement("cardType", false)
    }

    // Deserialize the data from the decoder
    override fun deserialize(decoder: Decoder): CreditCardPayload {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var cardNumber: String? = null
        var cvv: String? = null
        // -1 is a placeholder for the month and year; it never reaches the constructor, since a
        // missing month or year fails the check below.
        var expirationMonth: Int = -1
        var expirationYear: Int = -1
        var cardHolderName: String? = null
        // Starts at false so an absent isSaveCard yields the same value as the constructor
        // default.
        var isSaveCard: Boolean = false
        var cardType: String? = null
        // Index i sets bit 1 shl i, from 1 for cardNumber up to 64 for cardType.
        var seenFields = 0
        var complete = false

        // Loop through the elements and decode them
        while (!complete) {
            // A key that appears twice is decoded twice and the later value wins; any index other
            // than 0 to 6 and -1 throws.
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                0 -> {
                    cardNumber = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    cvv = compositeDecoder.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
                2 -> {
                    expirationMonth = compositeDecoder.decodeIntElement(descriptor, 2)
                    seenFields = seenFields or 4
                }
                3 -> {
                    expirationYear = compositeDecoder.decodeIntElement(descriptor, 3)
                    seenFields = seenFields or 8
                }
                4 -> {
                    cardHolderName = compositeDecoder.decodeStringElement(descriptor, 4)
                    seenFields = seenFields or 16
                }
                5 -> {
                    isSaveCard = compositeDecoder.decodeBooleanElement(descriptor, 5)
                    seenFields = seenFields or 32
                }
                6 -> {
                    cardType = compositeDecoder.decodeStringElement(descriptor, 6)
                    seenFields = seenFields or 64
                }
                -1 -> complete = true // End of structure
                else -> throw SerializationException("An unknown field for index $elementIndex")
            }
        }
        compositeDecoder.endStructure(descriptor)

        // Ensure non-optional fields (cardNumber, cvv, etc.) are present
        if (0x5f != (seenFields and 0x5f)) {
            // 0x5f is 1+2+4+8+16+64, every field but isSaveCard (32); e.g. input missing only cvv
            // sets 0x7d, and 0x7d and 0x5f is 0x5d, so the exception reports cvv as missing.
            throwMissingFieldException(seenFields, 0x5f, descriptor)
        }
        // The !! calls cannot throw, because the bit check proved every non-optional string was
        // decoded.
        return CreditCardPayload(
            cardNumber!!,
            cvv!!,
            expirationMonth,
            expirationYear,
            cardHolderName!!,
            isSaveCard,  // If not present, default is false
            cardType!!
        )
    }

    // Serialize the data to the encoder
    override fun serialize(encoder: Encoder, value: CreditCardPayload) {
        // Elements are written in index order with no default skipping, unlike the encoders for
        // WebMessage and SubTab.
        val compositeEncoder = encoder.beginStructure(descriptor)

        // Encode the card fields
        compositeEncoder.encodeStringElement(descriptor, 0, value.cardNumber)
        compositeEncoder.encodeStringElement(descriptor, 1, value.cvv)
        compositeEncoder.encodeIntElement(descriptor, 2, value.expirationMonth)
        compositeEncoder.encodeIntElement(descriptor, 3, value.expirationYear)
        compositeEncoder.encodeStringElement(descriptor, 4, value.cardHolderName)

        // Optional field for 'isSaveCard', always written
        compositeEncoder.encodeBooleanElement(descriptor, 5, value.isSaveCard)

        compositeEncoder.encodeStringElement(descriptor, 6, value.cardType)

        compositeEncoder.endStructure(descriptor)
    }

    // Type parameters serializers (none in this case)
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    // Child serializers for each field
    override fun childSerializers(): Array<KSerializer<*>> {
        // Order must match the element indices, since entry i describes element i.
        return arrayOf(
            String.serializer(),  // cardNumber
            String.serializer(),  // cvv
            Int.serializer(),     // expirationMonth
            Int.serializer(),     // expirationYear
            String.serializer(),  // cardHolderName
            Boolean.serializer(), // isSaveCard (optional)
            String.serializer()   // cardType
        )
    }
}
