/*
 * Reads and writes SlasProductImageGroupApiModel as a one-element structure. Its only element,
 * images, is a list handled by the serializer in the model's companion at index 0, which hands
 * each image to SlasProductImageApiModelSerializer. A null images field is skipped on encode
 * unless the format asks for defaults, and a missing images key decodes to null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model.serializers2

import app.support.MediaSerializers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object SlasProductImageGroupApiModelSerializer: GeneratedSerializer<SlasProductImageGroupApiModel> {
    override fun serialize(encoder: Encoder, value: SlasProductImageGroupApiModel) {
        val composite = encoder.beginStructure(descriptor)
        // The companion slot is cast unchecked to a list serializer; it must stay a serializer for
        // a list of nullable images for this cast to hold.
        if(composite.shouldEncodeElementDefault(descriptor, 0) || value.images != null) composite.encodeNullableSerializableElement(descriptor, 0, SlasProductImageGroupApiModel.childSerializers[0] as KSerializer<List<SlasProductImageApiModel?>>, value.images)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SlasProductImageGroupApiModel {
        var images: List<SlasProductImageApiModel?>? = null
        val composite = decoder.beginStructure(descriptor)
        var init = true
        // One bit per element index that was read
        var read = 0
        while (init) {
            when (val j = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> init = false
                0 -> {
                    // An empty list in the input sets bit 1 and yields an empty list, unlike a
                    // missing key, which yields null.
                    images = composite.decodeNullableSerializableElement(descriptor, j, SlasProductImageGroupApiModel.childSerializers[j] as KSerializer<List<SlasProductImageApiModel?>>, images)
                    read = read or 1
                }
                else -> throw UnknownFieldException(j)
            }
        }
        composite.endStructure(descriptor)
        val model = SlasProductImageGroupApiModel()
        model.images = images.takeIf { read and 1 != 0 }
        return model
    }

    /**
     * The companion slot is reused here and passed through MediaSerializers.asNullable, like every
     * child in the other serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SlasProductImageGroupApiModel.childSerializers[0]
    ).map(MediaSerializers::asNullable).toTypedArray()

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.loveItList.network.model.response.product.SlasProductImageGroupApiModel",
        this,
        1
    ).apply {
        addElement("images", true)
    }
}
