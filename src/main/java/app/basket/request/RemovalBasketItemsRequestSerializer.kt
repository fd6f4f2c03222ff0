@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The serializer of [RemovalBasketItemsRequest] (a Java class, so the plugin makes none): c_isBonusLineItem and
 * quantity, both required; the request's deserialization constructor checks the seen mask.
 */
object RemovalBasketItemsRequestSerializer : GeneratedSerializer<RemovalBasketItemsRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.basket.network.model.request.RemovalBasketItemsRequest",
        this,
        2,
    ).apply {
        addElement("c_isBonusLineItem", false)
        addElement("quantity", false)
    }

    override fun serialize(encoder: Encoder, value: RemovalBasketItemsRequest) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.cIsBonusLineItem)
        encodeIntElement(descriptor, 1, value.quantity)
    }

    override fun deserialize(decoder: Decoder): RemovalBasketItemsRequest {
        var isBonusLineItem = false
        var quantity = 0
        var seen = 0
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> { isBonusLineItem = decodeBooleanElement(descriptor, 0); seen = seen or 1 }
                    1 -> { quantity = decodeIntElement(descriptor, 1); seen = seen or 2 }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return RemovalBasketItemsRequest(seen, quantity, isBonusLineItem)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer, IntSerializer)
}
