/*
 * A serializer for ChildNavItem covering five indexed elements: uid, contentTypeUid, imageUrl,
 * title and plpCategoryId. The first four are required on input, and imageUrl may be null.
 * plpCategoryId is declared optional and falls back to an empty string when absent. serialize
 * mirrors that fallback by leaving out an empty category id unless the encoder asks for defaults.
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

object ChildNavItemSerializer: GeneratedSerializer<ChildNavItem> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.bff.bottomNavigation.models.ChildNavItem", this, 5).apply {
        addElement("uid", false)
        addElement("contentTypeUid", false)
        addElement("imageUrl", false)
        addElement("title", false)
        // The true flag marks plpCategoryId as optional, which is why its bit 0x10 is left out of
        // the required mask in deserialize.
        addElement("plpCategoryId", true)
    }

    /**
     * Index 1 reuses the ContentType enum serializer from ChildNavItem's companion, so encoding
     * and decoding agree on the enum's serial form.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, ChildNavItem.childSerializers[1]!!, MediaSerializers.asNullable(StringSerializer), StringSerializer, StringSerializer)


    override fun serialize(encoder: Encoder, value: ChildNavItem) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.uid)
        output.encodeSerializableElement(descriptor, 1, ChildNavItem.childSerializers[1] as KSerializer<ContentType>, value.contentTypeUid)
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.imageUrl)
        output.encodeStringElement(descriptor, 3, value.title)
        // An empty plpCategoryId equals the decode-side fallback, so it is skipped unless the
        // format encodes defaults. Any other value is always written.
        if(output.shouldEncodeElementDefault(descriptor, 4) || value.plpCategoryId != "") output.encodeStringElement(descriptor, 4, value.plpCategoryId)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ChildNavItem {
        var bitMask0 = 0
        var local0 : String? = null
        var local1 : ContentType? = null
        var local2 : String? = null
        var local3 : String? = null
        var local4 : String? = null
        val input = decoder.beginStructure(descriptor)
        while (true){
            when(val index = input.decodeElementIndex(descriptor)){
                CompositeDecoder.DECODE_DONE -> break
                0 ->{
                    local0 = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 ->{
                    local1 = input.decodeSerializableElement(descriptor, 1, ChildNavItem.childSerializers[1] as KSerializer<ContentType>, local1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 ->{
                    // imageUrl is decoded as a nullable element, so a JSON null is accepted and
                    // still counts as present for the required check.
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, local2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 ->{
                    local3 = input.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x8
                }
                4 ->{
                    local4 = input.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Example: with uid, contentTypeUid, imageUrl and title present but no plpCategoryId,
        // bitMask0 = 0x0f. The required test passes and the category id becomes an empty string.
        // If imageUrl is also missing, bitMask0 = 0x0b and the test fails.
        input.endStructure(descriptor)
        // the first four elements are required
        if ((bitMask0 and 0xf) != 0xf) throwMissingFieldException(bitMask0, 0xf, descriptor)
        return ChildNavItem(
            uid = local0!!,
            contentTypeUid = local1!!,
            imageUrl = local2,
            title = local3!!,
            // an absent category id falls back to an empty string
            plpCategoryId = if ((bitMask0 and 0x10) == 0) "" else local4!!
        )
    }

}
