/*
 * Converts the activating-offer error modal config to and from any kotlinx.serialization format as
 * a structure with one optional string element, id. deserialize reads elements in whatever order
 * the decoder reports them and records each one it sees in a bitmask. serialize writes id only
 * when it differs from a fixed literal or when the format asks for defaults to be written. The
 * descriptor, childSerializers and both methods must all agree that index 0 means id.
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

object ActivatingOfferErrorModalConfigSerializer : GeneratedSerializer<ActivatingOfferErrorModalConfig> {
    /**
     * Formats may record this serial name rather than the Kotlin class name, so changing it can
     * break reading of configs that were already saved. The true flag marks id as optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.modal.ActivatingOfferErrorComponent.ModalConfig", this, 1).apply {
        addElement("id", true)
    }
    override fun deserialize(decoder: Decoder): app.modal.ActivatingOfferErrorModalConfig {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var varBitCount = 0
        var elementIndex: Int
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
        // When the input has no id, the no-argument constructor supplies its default. Otherwise
        // bit 0 is set only right after id is assigned, so id!! cannot fail.
        return if (varBitCount == 0) app.modal.ActivatingOfferErrorModalConfig() else app.modal.ActivatingOfferErrorModalConfig(id!!)
    }
    override fun serialize(encoder: Encoder, value: app.modal.ActivatingOfferErrorModalConfig) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != "ActivatingOfferErrorModalConfigID") compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.endStructure(descriptor)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
