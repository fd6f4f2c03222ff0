/*
 * Reads and writes SlasProductPromotionApiModel as a one-element structure holding the string
 * calloutMsg. A null message is skipped on encode unless the format asks for defaults, a missing
 * key decodes to null, and any index other than 0 raises UnknownFieldException.
 * SlasProductApiModel's companion wraps this object in a list serializer for the productPromotions
 * element at index 5.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model.serializers2

import app.support.MediaSerializers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SlasProductPromotionApiModelSerializer: GeneratedSerializer<SlasProductPromotionApiModel> {
    override fun serialize(encoder: Encoder, value: SlasProductPromotionApiModel) {
        val composite = encoder.beginStructure(descriptor)
        // Element 0 is calloutMsg. Because it is the only element, a promotion with a null message
        // may encode as an empty structure.
        if(composite.shouldEncodeElementDefault(descriptor, 0) || value.calloutMsg != null) composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.calloutMsg)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SlasProductPromotionApiModel {
        var calloutMsg: String? = null
        val composite = decoder.beginStructure(descriptor)
        var init = true
        // One bit per element index that was read
        var read = 0
        while (init) {
            when (val j = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> init = false
                0 -> {
                    // Decoding this index again replaces the earlier message with the newly
                    // returned one.
                    calloutMsg = composite.decodeNullableSerializableElement(descriptor, j, String.serializer(), calloutMsg)
                    read = read or 1
                }
                else -> throw UnknownFieldException(j)
            }
        }
        composite.endStructure(descriptor)
        val model = SlasProductPromotionApiModel()
        // With calloutMsg absent, read stays 0 and the field stays null.
        model.calloutMsg = calloutMsg.takeIf { read and 1 != 0 }
        return model
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer()
    ).map(MediaSerializers::asNullable).toTypedArray()

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.loveItList.network.model.response.product.SlasProductPromotionApiModel",
        this,
        1
    ).apply {
        // The single element is optional, matching the null default on the model.
        addElement("calloutMsg", true)
    }
}
