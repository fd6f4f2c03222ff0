/*
 * Converts Ingredients to and from a kotlinx.serialization format as a structure of five string
 * elements indexed 0 to 4. The order is ingredientDescription, designatedList, iln, sds, upc.
 * serialize writes them in that order. deserialize takes them in whatever order the decoder
 * yields, sets one mask bit for each element read, and refuses to build the object until all five
 * bits are present. The descriptor's element positions are the contract shared by both methods, so
 * reordering or adding a field means changing the descriptor, both index lists and the mask width
 * together. Visibility checks are suppressed so the library's internal missing-field helper can be
 * called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.components

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object IngredientsSerializer : KSerializer<Ingredients> {

    /**
     * No element is optional or nullable, so a missing key, and in formats such as JSON a null
     * value, stops decoding instead of yielding a default.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.dorsazo.bbw.repository.bff.utils.sharedModel.Ingredients") {
        element(elementName = "ingredientDescription", descriptor = String.serializer().descriptor, annotations = emptyList(), isOptional = false)
        element(elementName = "designatedList", descriptor = String.serializer().descriptor, annotations = emptyList(), isOptional = false)
        element(elementName = "iln", descriptor = String.serializer().descriptor, annotations = emptyList(), isOptional = false)
        element(elementName = "sds", descriptor = String.serializer().descriptor, annotations = emptyList(), isOptional = false)
        element(elementName = "upc", descriptor = String.serializer().descriptor, annotations = emptyList(), isOptional = false)
    }

    /**
     * Each field is written by the index of its descriptor position; a swapped index would put the
     * value under another field's name.
     */
    override fun serialize(encoder: Encoder, value: Ingredients) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, index = 0, value.ingredientDescription)
            encodeStringElement(descriptor, index = 1, value.designatedList)
            encodeStringElement(descriptor, index = 2, value.iln)
            encodeStringElement(descriptor, index = 3, value.sds)
            encodeStringElement(descriptor, index = 4, value.upc)
        }
    }

    override fun deserialize(decoder: Decoder): Ingredients {
        // Bits run 0x1, 0x2, 0x4, 0x8 and 0x10 for indexes 0 to 4, so a complete record gives
        // 0x1f, which is 31.
        var flag0 = 0
        var ingredientDescriptionValue: String? = null
        var designatedListValue: String? = null
        var ilnValue: String? = null
        var sdsValue: String? = null
        var upcValue: String? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Any index beyond 4 falls to the else branch and throws UnknownFieldException, so
            // stray elements are not silently ignored.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    ingredientDescriptionValue = compositeDecoder.decodeStringElement(descriptor, index = 0)
                    flag0 = flag0 or 0x1
                }
                1 -> {
                    designatedListValue = compositeDecoder.decodeStringElement(descriptor, index = 1)
                    flag0 = flag0 or 0x2
                }
                2 -> {
                    ilnValue = compositeDecoder.decodeStringElement(descriptor, index = 2)
                    flag0 = flag0 or 0x4
                }
                3 -> {
                    sdsValue = compositeDecoder.decodeStringElement(descriptor, index = 3)
                    flag0 = flag0 or 0x8
                }
                4 -> {
                    // A duplicate element overwrites the earlier string, and setting its bit again
                    // leaves the mask unchanged.
                    upcValue = compositeDecoder.decodeStringElement(descriptor, index = 4)
                    flag0 = flag0 or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closing only after DECODE_DONE makes sure the decoder has read every element before the
        // completeness check runs.
        compositeDecoder.endStructure(descriptor)

        // Every field is required
        if (0x1f != (flag0 and 0x1f)) {
            // For example, a record lacking sds and upc gives 0x7, which differs from 0x1f, so the
            // library reports those two names as missing.
            throwMissingFieldException(flag0, 0x1f, descriptor)
        }
        // The mask check proves all five strings were decoded, so none of the non-null assertions
        // can throw here.
        return Ingredients(
            ingredientDescription = ingredientDescriptionValue!!,
            designatedList = designatedListValue!!,
            iln = ilnValue!!,
            sds = sdsValue!!,
            upc = upcValue!!,
        )
    }
}
