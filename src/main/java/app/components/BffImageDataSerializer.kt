/*
 * Converts BffImageData to and from a kotlinx.serialization format as a four-element structure
 * whose indexes are title 0, url 1, height 2 and width 3. serialize writes the elements in that
 * index order. deserialize accepts them in any order the decoder reports and marks each one seen
 * as a bit in a mask. It builds the object only when all four bits are set. Both methods depend on
 * the descriptor's order, so an index used in either must match the element's position there.
 * Visibility checks are suppressed so the library's internal missing-field helper can be called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.components

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object BffImageDataSerializer : KSerializer<BffImageData> {

    /**
     * height and width are nullable but not optional, so an explicit null is accepted; unless the
     * format fills in absent nullable elements itself, a missing key fails decoding.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.dorsazo.bbw.repository.bff.utils.sharedModel.BffMediaData.BffImageData") {
        element(elementName = "title", descriptor = String.serializer().descriptor, annotations = emptyList(), isOptional = false)
        element(elementName = "url", descriptor = String.serializer().descriptor, annotations = emptyList(), isOptional = false)
        element(elementName = "height", descriptor = Int.serializer().nullable.descriptor, annotations = emptyList(), isOptional = false)
        element(elementName = "width", descriptor = Int.serializer().nullable.descriptor, annotations = emptyList(), isOptional = false)
    }

    /**
     * Nulls in height or width are written as explicit nulls, so the output always carries all
     * four keys and reads back through deserialize.
     */
    override fun serialize(encoder: Encoder, value: BffImageData) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, index = 0, value.title)
            encodeStringElement(descriptor, index = 1, value.url)
            encodeNullableSerializableElement(descriptor, index = 2, serializer = Int.serializer().nullable, value.height)
            encodeNullableSerializableElement(descriptor, index = 3, serializer = Int.serializer().nullable, value.width)
        }
    }

    override fun deserialize(decoder: Decoder): BffImageData {
        // Bit 0x1 marks title, 0x2 url, 0x4 height and 0x8 width; for example, input holding only
        // title and width gives 0x9.
        var flag0 = 0
        var titleValue: String? = null
        var urlValue: String? = null
        var heightValue: Int? = null
        var widthValue: Int? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Any index outside 0 to 3 is rejected with UnknownFieldException instead of being
            // skipped.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    titleValue = compositeDecoder.decodeStringElement(descriptor, index = 0)
                    flag0 = flag0 or 0x1
                }
                1 -> {
                    urlValue = compositeDecoder.decodeStringElement(descriptor, index = 1)
                    flag0 = flag0 or 0x2
                }
                2 -> {
                    // If an element repeats, the later value replaces the earlier one, and setting
                    // its bit again changes nothing.
                    heightValue = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 2, deserializer = Int.serializer().nullable, previousValue = heightValue)
                    flag0 = flag0 or 0x4
                }
                3 -> {
                    widthValue = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 3, deserializer = Int.serializer().nullable, previousValue = widthValue)
                    flag0 = flag0 or 0x8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after DECODE_DONE, so every element has been consumed
        // before the mask is checked.
        compositeDecoder.endStructure(descriptor)

        // Every field is required
        if (0xf != (flag0 and 0xf)) {
            // With title and url only, flag0 is 0x3, and masking with 0xf leaves 0x3, so the
            // library reports height and width as missing by their descriptor names.
            throwMissingFieldException(flag0, 0xf, descriptor)
        }
        // The non-null assertions cannot fail, because the mask check proves both strings were
        // decoded; a decoded null still counts as present for height and width.
        return BffImageData(
            title = titleValue!!,
            url = urlValue!!,
            height = heightValue,
            width = widthValue,
        )
    }
}
