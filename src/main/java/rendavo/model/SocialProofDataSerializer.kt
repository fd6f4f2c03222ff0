/*
 * Converts SocialProofData to and from three elements: lookbackMinutes, an optional nullable Long,
 * at index 0; proofType, a required string, at index 1; and at index 2 the product list under the
 * key products, with each item handled by SocialProofProductSerializer. Decoding records every
 * element in a bit field but checks only the bits for indices 1 and 2. So lookbackMinutes may be
 * absent, and it then stays null. Encoding may leave out lookbackMinutes but always writes
 * proofType and products.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package rendavo.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object SocialProofDataSerializer : GeneratedSerializer<SocialProofData> {
    override final val descriptor: SerialDescriptor
    
    init {
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.accenture.common.rendavo.model.SocialProofData", this, 3)
        // Passing true marks lookbackMinutes optional, in line with the mask in deserialize that
        // leaves out its bit.
        serialClassDesc.addElement("lookbackMinutes", true)
        serialClassDesc.addElement("proofType", false)
        // The key is products even though the property is named socialProofProducts, and the
        // constructor call in deserialize maps it back.
        serialClassDesc.addElement("products", false)
        descriptor = serialClassDesc
    }

    override fun deserialize(decoder: Decoder): SocialProofData {
        val desc: SerialDescriptor
        var bitField: Int
        var index: Int
        var lookbackMinutes: Long?
        var proofType: String?
        var products: List<SocialProofProduct>?
        desc = descriptor
        bitField = 0
        lookbackMinutes = null
        proofType = null
        products = null
        val inputRead: CompositeDecoder = decoder.beginStructure(desc)
        loop@ while (true) {
            index = inputRead.decodeElementIndex(desc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    bitField = bitField or 1
                    // The nullable decode accepts an explicit null. Bit 1 is set either way but is
                    // not part of the required mask.
                    lookbackMinutes = inputRead.decodeNullableSerializableElement(desc, 0, Long.serializer(), lookbackMinutes)
                }
                1 -> {
                    bitField = bitField or 2
                    proofType = inputRead.decodeStringElement(desc, 1)
                }
                2 -> {
                    bitField = bitField or 4
                    products = inputRead.decodeSerializableElement(desc, 2, ListSerializer(SocialProofProductSerializer), products)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Example: proofType and products without lookbackMinutes give bitField 6, and 6 and 6 is
        // 6, so decoding succeeds with a null lookbackMinutes. ProofType alone gives 2 and fails,
        // naming products.
        inputRead.endStructure(desc)
        // proofType and products are required; lookbackMinutes is optional
        if (6 != (bitField and 6)) throwMissingFieldException(bitField, 6, desc)
        // These assertions cannot fail after the check, and lookbackMinutes is passed without an
        // assertion because null is valid for it.
        return SocialProofData(lookbackMinutes = lookbackMinutes, proofType = proofType!!, socialProofProducts = products!!)
    }

    override fun serialize(encoder: Encoder, value: SocialProofData) {
        val desc: SerialDescriptor
        val output: CompositeEncoder
        desc = descriptor
        output = encoder.beginStructure(desc)
        // lookbackMinutes is written only when it is set or the format asks for defaults
        var shouldEncodeLookback: Boolean
        // shouldEncodeElementDefault tells whether the format wants default values written. With
        // Json it follows the encodeDefaults setting, so when that is off, a null lookbackMinutes
        // is left out. A non-null value, even 0, is always written.
        if (!output.shouldEncodeElementDefault(desc, 0)) {
            val lookbackMinutes = value.lookbackMinutes
            shouldEncodeLookback = lookbackMinutes != null
        } else {
            shouldEncodeLookback = true
        }
        if (shouldEncodeLookback) {
            output.encodeNullableSerializableElement(desc, 0, Long.serializer(), value.lookbackMinutes)
        }
        output.encodeStringElement(desc, 1, value.proofType)
        output.encodeSerializableElement(desc, 2, ListSerializer(SocialProofProductSerializer), value.socialProofProducts)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The order must follow the element indices: the nullable Long, then String, then the product
     * list serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer().nullable, 
        String.serializer(), 
        ListSerializer(SocialProofProductSerializer)
    )
}
