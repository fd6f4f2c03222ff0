/*
 * Encodes and decodes CreateOrderRequest as a three-element structure: basketId,
 * c_saveToInstruments and c_platform, in that index order. serialize always writes all three
 * elements in index order. deserialize reads elements in whatever order the decoder yields them
 * and sets one bit per index in a mask. It then passes the mask and values to CreateOrderRequest's
 * secondary constructor, which throws unless all three bits are set. The indices used in both
 * methods must match the addElement order in the descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.basket.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CreateOrderRequestSerializer : GeneratedSerializer<CreateOrderRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorsazo.bbw.repository.basket.network.model.request.CreateOrderRequest",
            CreateOrderRequestSerializer,
            3
        ).apply {
            addElement("basketId", false)
            addElement("c_saveToInstruments", false)
            // Marked required, so input lacking c_platform fails to decode even though the class
            // gives platform a default of mobile.
            addElement("c_platform", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            StringSerializer,
            BooleanSerializer,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): CreateOrderRequest {
        var basketId: String? = null
        // Placeholder until index 1 is read; if that element never arrives, the constructor throws
        // before this false is used.
        var saveToInstruments: Boolean = false
        var platform: String? = null
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        var shouldDecode = true
        // Bit values 1, 2 and 4 mark indices 0, 1 and 2; reading all three leaves 7.
        var bitMask = 0
        while (shouldDecode) {
            val index = beginStructure.decodeElementIndex(descriptor)
            when (index) {
                -1 -> shouldDecode = false
                0 -> {
                    basketId = beginStructure.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    saveToInstruments = beginStructure.decodeBooleanElement(descriptor, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    platform = beginStructure.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure only after every element has been read and before the mask is
        // checked.
        beginStructure.endStructure(descriptor)

        return CreateOrderRequest(
            bitMask,
            basketId,
            platform,
            saveToInstruments
        )
    }

    override fun serialize(encoder: Encoder, value: CreateOrderRequest) {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeStringElement(descriptor, 0, value.basketId)
        beginStructure.encodeBooleanElement(descriptor, 1, value.saveToInstruments)
        beginStructure.encodeStringElement(descriptor, 2, value.platform)
        beginStructure.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY
}
