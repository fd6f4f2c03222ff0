/*
 * Encodes and decodes SignOutModalConfig as a structure with a single optional string element, id.
 * Decoding takes id if the decoder reports index 0, stops at -1, and rejects any other index with
 * UnknownFieldException. serialize leaves id out when it equals the class's default literal,
 * unless the format asks for defaults to be encoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.modal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SignOutModalConfigSerializer : GeneratedSerializer<SignOutModalConfig> {
    /**
     * The true flag marks id as optional, which lets input without it decode. Formats may store
     * this serial name, so renaming it affects reading of saved configs.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.modal.SignOutModalComponent.ModalConfig", this, 1).apply {
        addElement("id", true)
    }
    override fun deserialize(decoder: Decoder): app.modal.SignOutModalConfig {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var varBitCount = 0
        var elementIndex : Int
        var continueDecoding = true
        while (continueDecoding) {
            elementIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> continueDecoding = false
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    varBitCount = varBitCount or 1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Input with no id yields SignOutModalConfig(), and so the default id. Otherwise id was
        // assigned right before bit 0 was set, so id!! does not fail.
        return if (varBitCount == 0) app.modal.SignOutModalConfig() else app.modal.SignOutModalConfig(id!!)
    }
    override fun serialize(encoder: Encoder, value: app.modal.SignOutModalConfig) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != "SignOutModalConfigID") compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.endStructure(descriptor)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
