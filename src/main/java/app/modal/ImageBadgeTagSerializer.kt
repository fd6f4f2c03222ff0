/*
 * Reads and writes an ImageBadgeTag as a structure with one required element, type. Decoding,
 * encoding and childSerializers all take its serializer from ImageBadgeTag.childSerializers[0].
 * Decoding loops until the decoder signals the end with -1, tracks the element it has seen in a
 * bitmask, and fails if type never appeared. Encoding always writes type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.modal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ImageBadgeTagSerializer : GeneratedSerializer<ImageBadgeTag> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.modal.ImageBadgeTag", this, 1).apply {
        addElement("type", false)
    }
    override fun deserialize(decoder: Decoder): ImageBadgeTag {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var type: ImageBadgeType? = null
        var varBitCount = 0
        var elementIndex: Int
        var continueLoop = true
        while (continueLoop) {
            elementIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> continueLoop = false
                0 -> {
                    // The current value of type, which is null the first time, is passed in as the
                    // previous value. If the key repeats, it is decoded again and the later result
                    // is kept.
                    type = compositeDecoder.decodeSerializableElement(
                        descriptor, 0, ImageBadgeTag.childSerializers[0], type
                    )
                    varBitCount = varBitCount or 1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The required mask is 1. An input such as an empty object leaves varBitCount at 0, so the
        // library's missing-field exception is thrown naming type, instead of returning a
        // half-built tag.
        if (1 != (0 or varBitCount)) throwMissingFieldException (
            varBitCount,
            1,
            descriptor
        )
        return app.modal.ImageBadgeTag(type!!)
    }
    override fun serialize(encoder: Encoder, value: ImageBadgeTag) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, ImageBadgeTag.childSerializers[0], value.type)
        compositeEncoder.endStructure(descriptor)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ImageBadgeTag.childSerializers[0]
        )
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
