/*
 * Reads and writes ZipRootConfig as a structure of two string elements, email at index 0 and
 * zipCode at index 1. The descriptor is built once when the object is initialized and is shared by
 * descriptor, deserialize and serialize. deserialize records which elements it saw in a bit mask
 * and passes that mask to ZipRootConfig's serializer constructor, which rejects a record that
 * lacks either field. serialize always writes both fields.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.confirmation

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object IneligibleZipRootSerializer : GeneratedSerializer<ZipRootConfig> {
    private val descriptor0: SerialDescriptor
    init {
        // The false flags mark both elements as required with no default, which matches the mask
        // check on read.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.authentication.inEligibleZipGetNotified.IneligibleZipRootComponent.IneligibleZipConfig.Root", this, 2)
        serialDescriptor.addElement("email", false)
        serialDescriptor.addElement("zipCode", false)
        this.descriptor0 = serialDescriptor
    }
    public override fun deserialize(decoder: Decoder): ZipRootConfig {
        val descriptor = this.descriptor0
        val beginStructure = decoder.beginStructure(descriptor)
        var email: String? = null
        // Bit 1 means email was read and bit 2 means zipCode was read; a record with only zipCode
        // ends with mask 2.
        var seenMask = 0
        var zipCode: String? = null
        var reading = true
        // Elements may arrive in any order. The loop stops when decodeElementIndex returns -1, the
        // end marker, and a repeated element overwrites the earlier value.
        while (reading) {
            val index = beginStructure.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index == 0) {
                    email = beginStructure.decodeStringElement(descriptor, 0)
                    seenMask = 1 or seenMask
                } else if (index != 1) {
                    throw UnknownFieldException(index)
                } else {
                    zipCode = beginStructure.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
            } else {
                reading = false
            }
        }
        beginStructure.endStructure(descriptor)
        return ZipRootConfig(seenMask, email, zipCode)
    }

    public override val descriptor: SerialDescriptor
        get() = this.descriptor0

    public override fun serialize(encoder: Encoder, value: ZipRootConfig) {
        val descriptor = this.descriptor0
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeStringElement(descriptor, 0, value.email)
        beginStructure.encodeStringElement(descriptor, 1, value.zipCode)
        beginStructure.endStructure(descriptor)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer)
    }
}
