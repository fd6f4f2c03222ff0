/*
 * Converts SocialProofProduct to and from two required elements: count as a Double at index 0 and
 * productId as a string at index 1. Decoding sets bit 1 for count and bit 2 for productId, in
 * whatever order the format reports them. It then throws a missing-field error unless both bits
 * are set. Encoding always writes count and then productId. SocialProofDataSerializer uses this
 * object for each item of its products list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package rendavo.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object SocialProofProductSerializer : GeneratedSerializer<SocialProofProduct> {
    override final val descriptor: SerialDescriptor

    init {
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.accenture.common.rendavo.model.SocialProofProduct", this, 2)
        // Both elements are declared non-optional, in line with mask 3 in deserialize.
        serialClassDesc.addElement("count", false)
        serialClassDesc.addElement("productId", false)
        descriptor = serialClassDesc
    }

    override fun deserialize(decoder: Decoder): SocialProofProduct {
        val desc: SerialDescriptor
        var index: Int
        var bitField: Int
        var count: Double
        var productId: String?
        desc = descriptor
        bitField = 0
        // count starts at 0.0 and is checked against its bit after decoding.
        count = 0.0
        productId = null
        val inputRead: CompositeDecoder = decoder.beginStructure(desc)
        loop@ while (true) {
            index = inputRead.decodeElementIndex(desc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    bitField = bitField or 1
                    // Count is always read as a Double, so a JSON value of 5 becomes 5.0.
                    count = inputRead.decodeDoubleElement(desc, 0)
                }
                1 -> {
                    bitField = bitField or 2
                    productId = inputRead.decodeStringElement(desc, 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Example: a product with only productId gives bitField 2, and 2 and 3 is 2, so decoding
        // fails and count is reported as missing.
        inputRead.endStructure(desc)
        // Both fields are required; a missing one raises a missing-field error.
        if ((bitField and 3) != 3) throwMissingFieldException(bitField, 3, desc)
        // productId!! cannot fail once the mask check has passed.
        return SocialProofProduct(count = count, productId = productId!!)
    }

    override fun serialize(encoder: Encoder, value: SocialProofProduct) {
        val desc: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        output.encodeDoubleElement(desc, 0, value.count)
        output.encodeStringElement(desc, 1, value.productId)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Gives Double and then String, in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Double.serializer(), String.serializer())
}
