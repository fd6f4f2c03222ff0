/*
 * Serializer for RevealAnimationApiModel over a two-element descriptor in which both elements are
 * optional. The key image maps to the overlayImage property, and ModuleImageApiModelSerializer
 * handles that nested object in decoding, encoding and childSerializers. Decoding leaves missing
 * keys null and rejects any index other than 0 and 1. Encoding omits null elements unless the
 * encoder asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.loyalty

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object RevealAnimationApiModelSerializer : GeneratedSerializer<RevealAnimationApiModel> {
    override val descriptor: SerialDescriptor

    init {
        val d = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.module.network.model.response.RevealAnimationApiModel", this, 2)
        // Index 1 carries the key image even though the property it fills is overlayImage.
        d.addElement("animationType", true)
        d.addElement("image", true)
        descriptor = d
    }

    override fun deserialize(decoder: Decoder): RevealAnimationApiModel {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var field0: String? = null
        var field1: ModuleImageApiModel? = null
        // Bit 1 marks animationType as seen, and bit 2 marks overlayImage.
        var bits = 0
        var keepGoing = true
        while (keepGoing) {
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> {
                    // -1 signals the end of the structure.
                    keepGoing = false
                }
                0 -> {
                    field0 = composite.decodeNullableSerializableElement(desc, 0, StringSerializer, field0)
                    bits = bits or 1
                }
                1 -> {
                    // field1 is passed in as the previous value, so a repeated image key replaces
                    // the earlier object.
                    field1 = composite.decodeNullableSerializableElement(desc, 1, ModuleImageApiModelSerializer, field1)
                    bits = bits or 2
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(desc)
        val out = RevealAnimationApiModel()
        // Example: input with only image sets bits = 2, so animationType becomes null and
        // overlayImage gets the decoded image.
        if ((bits and 1) == 0) out.animationType = null else out.animationType = field0
        if ((bits and 2) == 0) out.overlayImage = null else out.overlayImage = field1
        return out
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(ModuleImageApiModelSerializer)
        )
    }

    override fun serialize(encoder: Encoder, value: RevealAnimationApiModel) {
        val desc = descriptor
        val out = encoder.beginStructure(desc)
        // A null element is skipped unless the encoder wants defaults, so decoding the output
        // gives the same nulls back.
        if (out.shouldEncodeElementDefault(desc, 0) || value.animationType != null) {
            out.encodeNullableSerializableElement(desc, 0, StringSerializer, value.animationType)
        }
        if (out.shouldEncodeElementDefault(desc, 1) || value.overlayImage != null) {
            out.encodeNullableSerializableElement(desc, 1, ModuleImageApiModelSerializer, value.overlayImage)
        }
        out.endStructure(desc)
    }
}
