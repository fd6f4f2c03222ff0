/*
 * A hand-written kotlinx.serialization serializer for BackgroundImage, which that class selects
 * through its @Serializable(with = ...) annotation. The descriptor declares two elements, type at
 * index 0 and image at index 1. The serialize, deserialize and childSerializers methods all
 * address the elements by those same indices. Both elements must appear in the input, but either
 * one may hold a null value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package bottomnavigation.models

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object BackgroundImageSerializer: GeneratedSerializer<BackgroundImage> {
    /**
     * Neither element is marked optional, so deserialize rejects an input object that lacks either
     * key, even though both properties are nullable.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.bff.bottomNavigation.models.BackgroundImage", this, 2).apply {
        addElement("type", false)
        addElement("image", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MediaSerializers.asNullable(StringSerializer), MediaSerializers.asNullable(StringSerializer))


    override fun serialize(encoder: Encoder, value: BackgroundImage) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.type)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.image)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BackgroundImage {
        // Bit 0x1 records that type was read and bit 0x2 that image was read. A JSON null still
        // sets its bit, because the mask tracks presence and not value.
        var bitMask0 = 0
        var local0 : String? = null
        var local1 : String? = null
        val input = decoder.beginStructure(descriptor)
        while (true){
            when(val index = input.decodeElementIndex(descriptor)){
                CompositeDecoder.DECODE_DONE -> break
                0 ->{
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 ->{
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
                    bitMask0 = bitMask0 or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // For example, an input with only type yields bitMask0 = 0x1. Since 0x1 and 0x3 is 0x1,
        // not 0x3, the missing-field exception is raised for image.
        input.endStructure(descriptor)
        // both elements are required
        if ((bitMask0 and 0x3) != 0x3) throwMissingFieldException(bitMask0, 0x3, descriptor)
        return BackgroundImage(
            type = local0,
            image = local1
        )
    }
}
