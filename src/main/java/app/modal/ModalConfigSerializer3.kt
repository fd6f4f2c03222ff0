/*
 * Serializes WhereAreMyPointsModalComponent.ModalConfig as a structure with a single optional
 * string element, id. The descriptor built in init is used in both directions. deserialize reads
 * elements until the decoder signals the end, and serialize omits the id when it equals its
 * default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.modal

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

@OptIn(InternalSerializationApi::class)
public object ModalConfigSerializer3 : GeneratedSerializer<WhereAreMyPointsModalComponent.ModalConfig> {
    public final override val descriptor: SerialDescriptor

    init {
        val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.modal.WhereAreMyPointsModalComponent.ModalConfig", ModalConfigSerializer3, 1)
        // The true flag marks id as optional, so input without it still decodes.
        serialDescriptor.addElement("id", true)
        this.descriptor = serialDescriptor
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer())

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray<KSerializer<*>>()

    public override fun deserialize(decoder: Decoder): WhereAreMyPointsModalComponent.ModalConfig {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var string: String? = null
        // Bit mask of the elements read; bit 0 is set once id arrives, and the mask goes to the
        // constructor along with the id, which stays null when it is absent.
        var b1 = 0
        var loop1 = true
        do {
            val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
            if (elementIndex == 0) {
                string = compositeDecoder.decodeStringElement(descriptor, 0)
                b1 = b1 or 1
            }
            else {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index other than 0
                // throws UnknownFieldException.
                if (elementIndex != -1) {
                    throw UnknownFieldException(elementIndex)
                }
                loop1 = false
            }
        } while (loop1)
        compositeDecoder.endStructure(descriptor)
        return WhereAreMyPointsModalComponent.ModalConfig(b1, string, null)
    }

    public override fun serialize(encoder: Encoder, value: WhereAreMyPointsModalComponent.ModalConfig) {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        val id: String = value.id
        // An id equal to the default literal is skipped unless the format asks for defaults, so
        // such output relies on id being optional when it is read back.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || id != "WhereAreMyPointsModalComponentConfigID") {
            beginStructure.encodeStringElement(descriptor, 0, id)
        }
        beginStructure.endStructure(descriptor)
    }
}
