/*
 * Serializes AppUpdateModalConfig by hand with kotlinx.serialization, using element indices force
 * 0, currentVersion 1 and changeLog 2. Those indices must stay the same in the descriptor,
 * serialize, deserialize and childSerializers, so any reorder has to change all four. Decoding
 * reads elements in whatever order the format yields them, records each one in a bit mask and
 * rejects input that lacks any field. The suppression at the top lets the file use the library's
 * internal GeneratedSerializer, PluginGeneratedSerialDescriptor and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.modal

import kotlinx.serialization.InternalSerializationApi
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

@OptIn(InternalSerializationApi::class)
object AppUpdateModalConfigSerializer : GeneratedSerializer<AppUpdateModalConfig> {
    /**
     * The serial name and the element names below are what formats write and match on, so changing
     * them stops data written earlier from being read back.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.dorsazo.bbw.shared.navigation.modal.AppUpdateComponent.ModalConfig",
        generatedSerializer = this,
        elementsCount = 3,
    )
        .apply {
            addElement("force", isOptional = false)
            addElement("currentVersion", isOptional = false)
            addElement("changeLog", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): AppUpdateModalConfig {
        val composite = decoder.beginStructure(descriptor)
        var forceUpdate = false
        var currentVersion: String? = null
        var changeLog: String? = null
        // Bit mask of the fields read: 1 for force, 2 for currentVersion, 4 for changeLog. Input
        // holding only force and changeLog ends at 5, and 5 and 7 is 5, not 7, so the check below
        // throws.
        var seen = 0

        var shouldDecode = true
        while(shouldDecode) {
            // Any index outside 0..2 throws UnknownFieldException.
            when(val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> {
                    forceUpdate = composite.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    currentVersion = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    changeLog = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)

        // all three fields are required
        if ((seen and 7) != 7) {
            throwMissingFieldException(seen, 7, descriptor)
        }

        // The mask check above guarantees that both strings were assigned, so these non-null
        // assertions cannot fail here.
        return AppUpdateModalConfig(
            forceUpdate = forceUpdate,
            currentVersion = currentVersion!!,
            changeLog = changeLog!!,
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer(), String.serializer(), String.serializer()
        )
    }

    override fun serialize(encoder: Encoder, value: AppUpdateModalConfig) {
        val composite = encoder.beginStructure(descriptor)

        composite.encodeBooleanElement(descriptor, 0, value.forceUpdate)
        composite.encodeStringElement(descriptor, 1, value.currentVersion)
        composite.encodeStringElement(descriptor, 2, value.changeLog)
        
        composite.endStructure(descriptor)
    }
}
