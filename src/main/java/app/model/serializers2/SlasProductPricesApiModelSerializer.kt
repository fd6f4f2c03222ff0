/*
 * Reads and writes SlasProductPricesApiModel as a one-element structure holding a single Double,
 * originalPrice, under the key usdListPrices. Encoding writes the element only when it is non-null
 * or the format asks for defaults. Decoding accepts a missing key and leaves the field null, while
 * any index other than 0 raises UnknownFieldException. SlasProductApiModelSerializer uses this
 * object for its prices element at index 4.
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
object SlasProductPricesApiModelSerializer: GeneratedSerializer<SlasProductPricesApiModel> {
    override fun serialize(encoder: Encoder, value: SlasProductPricesApiModel) {
        val composite = encoder.beginStructure(descriptor)
        // For example, a model with originalPrice 19.5 writes usdListPrices as 19.5, and one with
        // null writes nothing when defaults are not requested.
        if(composite.shouldEncodeElementDefault(descriptor, 0) || value.originalPrice != null) composite.encodeNullableSerializableElement(descriptor, 0, Double.serializer(), value.originalPrice)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SlasProductPricesApiModel {
        var originalPrice: Double? = null
        val composite = decoder.beginStructure(descriptor)
        var init = true
        // One bit per element index that was read
        var read = 0
        while (init) {
            when (val j = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> init = false
                0 -> {
                    originalPrice = composite.decodeNullableSerializableElement(descriptor, j, Double.serializer(), originalPrice)
                    read = read or 1
                }
                else -> throw UnknownFieldException(j)
            }
        }
        composite.endStructure(descriptor)
        val model = SlasProductPricesApiModel()
        // If usdListPrices was present, even with a null value, bit 1 is set and the decoded
        // value, possibly null, is kept.
        model.originalPrice = originalPrice.takeIf { read and 1 != 0 }
        return model
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Double.serializer()
    ).map(MediaSerializers::asNullable).toTypedArray()

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.loveItList.network.model.response.product.SlasProductPricesApiModel",
        this,
        1
    ).apply {
        // The key is usdListPrices although the property is originalPrice; the two must be renamed
        // together with the model's @SerialName.
        addElement("usdListPrices", true)
    }
}
