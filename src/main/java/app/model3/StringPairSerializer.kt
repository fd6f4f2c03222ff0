package app.model3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The JSON form of [StringPair]: its two fields under their own names, a null one left out. */
object StringPairSerializer : KSerializer<StringPair> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.model3.StringPair") {
        element<String?>("first", isOptional = true)
        element<String?>("second", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: StringPair) = encoder.encodeStructure(descriptor) {
        value.first?.let { encodeStringElement(descriptor, 0, it) }
        value.second?.let { encodeStringElement(descriptor, 1, it) }
    }

    override fun deserialize(decoder: Decoder): StringPair = decoder.decodeStructure(descriptor) {
        val pair = StringPair()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> pair.first = decodeStringElement(descriptor, 0)
                1 -> pair.second = decodeStringElement(descriptor, 1)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index")
            }
        }
        pair
    }
}
