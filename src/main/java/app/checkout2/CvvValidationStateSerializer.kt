/*
 * Encodes and decodes CvvValidationState by element index against a four-element descriptor.
 * deserialize reads elements in whatever order the decoder reports them, records each index it
 * sees in a bitmask, and fails if cvv or isValid never arrived. serialize always writes the two
 * required fields, and writes the two flags only when they are true or the format asks for
 * defaults. The descriptor, childSerializers and both methods must keep the same index order: 0
 * cvv, 1 isValid, 2 hasBeenClicked, 3 hasLostFocus.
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
object CvvValidationStateSerializer : GeneratedSerializer<CvvValidationState> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CvvValidationState", this@CvvValidationStateSerializer, 4).apply {
            // The second argument says whether the element is optional; indexes 2 and 3 are
            // optional because their properties have defaults in CvvValidationState.
            addElement("cvv", false)
            addElement("isValid", false)
            addElement("hasBeenClicked", true)
            addElement("hasLostFocus", true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray<KSerializer<*>>()

    /**
     * Element serializers listed in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer()
    )

    override fun deserialize(decoder: Decoder): CvvValidationState {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit n marks element n as decoded: 1 cvv, 2 isValid, 4 hasBeenClicked, 8 hasLostFocus.
        var bitMask0 = 0
        var cvv: String? = null
        var isValid = false
        // The flags start at false, so an absent optional element ends up with the same value as
        // the constructor default.
        var hasBeenClicked = false
        var hasLostFocus = false
        var decodeSequentially = false
        decodeSequentially = true
        while (decodeSequentially) {
            // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) once no elements
            // remain; any index above 3 raises UnknownFieldException.
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decodeSequentially = false
                0 -> {
                    cvv = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    isValid = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    hasBeenClicked = compositeDecoder.decodeBooleanElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    hasLostFocus = compositeDecoder.decodeBooleanElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // endStructure runs only after the loop has seen -1, so every element the decoder offered
        // has been consumed.
        compositeDecoder.endStructure(descriptor)
        // "cvv" and "isValid" are required
        if ((bitMask0 and 3) != 3) {
            // Example: input holding only cvv gives bitMask0 = 1, and 1 and 3 = 1, which is not 3,
            // so the error reports isValid as missing.
            throwMissingFieldException(bitMask0, 3, descriptor)
        }
        // cvv!! cannot fail here, because the check above guarantees that bit 1 was set by a
        // string decode.
        return CvvValidationState(
            cvv = cvv!!,
            isValid = isValid,
            hasBeenClicked = hasBeenClicked,
            hasLostFocus = hasLostFocus
        )
    }

    override fun serialize(encoder: Encoder, value: CvvValidationState) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.cvv)
        compositeEncoder.encodeBooleanElement(descriptor, 1, value.isValid)
        // A false flag is skipped unless shouldEncodeElementDefault says the format wants
        // defaults, so a default state writes only cvv and isValid.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.hasBeenClicked) {
            compositeEncoder.encodeBooleanElement(descriptor, 2, value.hasBeenClicked)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.hasLostFocus) {
            compositeEncoder.encodeBooleanElement(descriptor, 3, value.hasLostFocus)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
