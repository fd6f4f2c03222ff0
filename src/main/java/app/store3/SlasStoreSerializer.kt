/*
 * Serializer for SlasStoreApiModel: the single optional element data is read into storeItems,
 * using the list serializer kept at SlasStoreApiModel.childSerializers[0], and written back the
 * same way.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.store3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.support.MediaSerializers

object SlasStoreSerializer : GeneratedSerializer<SlasStoreApiModel> {
    override val descriptor: SerialDescriptor

    init {
        // The element is serialized as data although the property is storeItems; it is optional,
        // so an empty object decodes.
        val pluginDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.stores.network.model.SlasStoreApiModel", this, 1)
        pluginDescriptor.addElement("data", true)
        descriptor = pluginDescriptor
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Index 0 comes from the companion array, which the decode and encode paths also read.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            MediaSerializers.asNullable(SlasStoreApiModel.childSerializers[0])
        )
    }

    override fun deserialize(decoder: Decoder): SlasStoreApiModel {
        var storeItems: List<StoreItemModel?>? = null

        val decoderComposite = decoder.beginStructure(descriptor)
        // Bit 0 is set once data has been read.
        var seenMask = 0

        val childSerializers = SlasStoreApiModel.Companion.childSerializers

        var running = true
        while (running) {
            when (val index = decoderComposite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    running = false
                }
                0 -> {
                    // The result is cast unchecked to List<StoreItemModel?>?.
                    storeItems = decoderComposite.decodeNullableSerializableElement(descriptor, index, childSerializers[index], storeItems) as List<StoreItemModel?>?
                    seenMask = seenMask or (1 shl index)
                }
                else -> {
                    // Any index other than 0 aborts with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        decoderComposite.endStructure(descriptor)

        val instance = SlasStoreApiModel()
        // Missing data leaves storeItems null, the same as an explicit null.
        if (seenMask and 1 == 0) {
            instance.storeItems = null
        } else {
            instance.storeItems = storeItems
        }
        return instance
    }

    override fun serialize(encoder: Encoder, value: SlasStoreApiModel) {
        val childSerializers = SlasStoreApiModel.Companion.childSerializers

        val encoderComposite = encoder.beginStructure(descriptor)
        // storeItems is written when B(descriptor) returns true or the list is non-null; otherwise
        // data is absent from the output.
        if (encoderComposite.B(descriptor) || value.storeItems != null) {
            // The same companion serializer used for decoding is cast to accept the list.
            encoderComposite.encodeNullableSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<List<StoreItemModel?>>, value.storeItems)
        }
        encoderComposite.endStructure(descriptor)
    }
}
