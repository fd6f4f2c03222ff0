/*
 * Converts AddressesConfig to and from a structure with one required string element, addressLink,
 * for kotlinx.serialization. deserialize reads elements in whatever order the decoder reports
 * until it signals done, and records each field it has seen in a bit mask. serialize writes the
 * link as element 0. Both bracket their work with beginStructure and endStructure on the same
 * descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.root

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object AddressesSerializer : GeneratedSerializer<AddressesConfig> {
    /**
     * The descriptor declares exactly one element at index 0, marked as not optional, so decoders
     * expect it to be present.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.Addresses", this, 1)
    .apply {
    addElement("addressLink", false)
}
        
    
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }
    
    public override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
    
    public override fun deserialize(decoder: Decoder): AddressesConfig {
        val descriptor_ = descriptor
        val composite = decoder.beginStructure(descriptor_)
        var flag = true
        var index = 0
        var addressLink: String? = null
        // Any index other than 0 or DECODE_DONE throws UnknownFieldException, so extra fields in
        // the input abort decoding.
        while (flag) {
            val elementIndex = composite.decodeElementIndex(descriptor_)
            when(elementIndex) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    addressLink = composite.decodeStringElement(descriptor_, 0)
                    // Bit 0 marks that addressLink was read; if it appears twice, the later value
                    // wins and the bit stays set.
                    index = index or 0x00000001
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        
        composite.endStructure(descriptor_)
        // The required addressLink element must have been read
        if ((index and 1) != 1) {
            throwMissingFieldException(index, 1, descriptor)
        }
        // The mask check above ensures addressLink was assigned a decoded string before this
        // assertion runs.
        return AddressesConfig(addressLink = addressLink!!)
    }
    
    public override fun serialize(encoder: Encoder, value: AddressesConfig): Unit {
        val descriptor_ = descriptor
        val composite = encoder.beginStructure(descriptor_)
        // The only element is written as a plain string at index 0, matching the index that
        // deserialize accepts.
        composite.encodeStringElement(descriptor_, 0, value.addressLink)
        composite.endStructure(descriptor_)
    }
}
