/*
 * A kotlinx.serialization serializer for ModuleImageApiModel with four elements: optional src and
 * alt, and required width and height. deserialize gathers the decoded values and a presence bit
 * mask, rejects input that lacks either required key, then calls the constructor. serialize
 * follows the same split, omitting a null src or alt but always writing width and height. The
 * element order fixed in the descriptor is shared by all these methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.loyalty

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ModuleImageApiModelSerializer : GeneratedSerializer<ModuleImageApiModel> {
    /**
     * The second argument of addElement marks optionality. false for width and height means their
     * keys must appear in the input, matching the model, which gives them no default.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.module.network.model.response.ModuleImageApiModel", this, 4
    ).apply {
        addElement("src", true)
        addElement("alt", true)
        addElement("width", false)
        addElement("height", false)
    }

    /**
     * Each decoded element sets bit 1 shl index in bitMask0, so src, alt, width and height map to
     * 1, 2, 4 and 8.
     */
    public override fun deserialize(decoder: Decoder): ModuleImageApiModel {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var src: String? = null
        var alt: String? = null
        var width: Int? = null
        var height: Int? = null
        var bitMask0: Int = 0
        var decode: Boolean = true
        while (decode) {
            // DECODE_DONE ends the loop, and any index other than 0..3 raises
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                DECODE_DONE -> {
                    decode = false
                }
                0 -> {
                    src = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, src)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    alt = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, alt)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    // width is decoded as nullable, so an explicit null still counts as present
                    // and sets bit 4.
                    width = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer, width)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    height = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, IntSerializer, height)
                    bitMask0 = bitMask0 or 8
                }
                else -> throw UnknownFieldException(
                    index
                )
            }
        }
        compositeDecoder.endStructure(descriptor)
        // width and height are required elements
        if (12 != (bitMask0 and 12)) {
            // 12 is the mask of bits 4 and 8. Example: input with only src and width gives
            // bitMask0 = 1 or 4 = 5, and 5 and 12 = 4, so this call reports height as missing.
            // Input with width and height both null gives 12 and passes.
            throwMissingFieldException(bitMask0, 12, descriptor)
        }
        // The primary constructor is used directly, because the properties are vals and width and
        // height have no defaults.
        return ModuleImageApiModel(src, alt, width, height)
    }

    public override fun typeParametersSerializers() = EMPTY_SERIALIZER_ARRAY

    /**
     * All four entries are nullable because all four properties are nullable. Their order matches
     * the element indices.
     */
    public override fun childSerializers(): Array<KSerializer<out Any?>> =
        arrayOf(StringSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable, IntSerializer.nullable)

    /**
     * src and alt are skipped when null unless the format asks for defaults to be encoded.
     */
    public override fun serialize(encoder: Encoder, value: ModuleImageApiModel) {
        val localData = this
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        if (compositeEncoder.shouldEncodeElementDefault(localData.descriptor, 0) || value.src != null) {
            compositeEncoder.encodeNullableSerializableElement(localData.descriptor, 0, StringSerializer, value.src)
        }
        if (compositeEncoder.shouldEncodeElementDefault(localData.descriptor, 1) || value.alt != null) {
            compositeEncoder.encodeNullableSerializableElement(localData.descriptor, 1, StringSerializer, value.alt)
        }
        // width and height have no default to compare against, so they are always written, as null
        // when the model holds null.
        compositeEncoder.encodeNullableSerializableElement(localData.descriptor, 2, IntSerializer, value.width)
        compositeEncoder.encodeNullableSerializableElement(localData.descriptor, 3, IntSerializer, value.height)
        compositeEncoder.endStructure(descriptor)
    }
}
