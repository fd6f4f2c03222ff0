/*
 * Encodes and decodes PointsHistoryConfig as a structure with one required string,
 * pointHistoryLink. Its serial name ends in PointsHistory rather than the class name, and
 * RootConfigSerializerProvider uses that name as the type key. Decoding reads indices until -1,
 * then fails if the string never arrived. Encoding always writes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.root

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object PointsHistorySerializer : GeneratedSerializer<PointsHistoryConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.PointsHistory", this, 1).apply {
            addElement("pointHistoryLink", false)
        }

    override fun deserialize(decoder: Decoder): PointsHistoryConfig {
        val dec = decoder.beginStructure(descriptor)
        var flag = true
        var index = 0
        var obj = null as String?
        while (flag) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    // Bit 1 records that pointHistoryLink was read, and the check after the loop
                    // relies on it.
                    index = index or 1
                    obj = dec.decodeStringElement(descriptor, 0)
                }
                else -> {
                    // Only index 0 is declared, so any other index ends decoding with an
                    // UnknownFieldException.
                    throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        // If the input lacked pointHistoryLink, index is 0 and 0 and 1 is 0, so the required-field
        // error is raised here.
        if ((index and 1) != 1) {
            throwMissingFieldException(index, 1, descriptor)
        }
        // Cannot be null at this point, since bit 1 is set only when the string was assigned.
        return PointsHistoryConfig(obj!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer)

    override fun serialize(encoder: Encoder, value: PointsHistoryConfig) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.pointHistoryLink)
        enc.endStructure(descriptor)
    }
}
