package app.profile.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Serializer for ContactInfo; code, name and region are optional and nullable, as its fields start null. */
object ContactInfoSerializer : KSerializer<ContactInfo> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("app.profile.model.ContactInfo") {
            element("code", String.serializer().descriptor.nullable, isOptional = true)
            element("name", String.serializer().descriptor.nullable, isOptional = true)
            element("region", String.serializer().descriptor.nullable, isOptional = true)
        }

    override fun deserialize(decoder: Decoder): ContactInfo {
        val value = ContactInfo()
        val composite = decoder.beginStructure(descriptor)
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> value.code = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), value.code)
                1 -> value.name = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
                2 -> value.region = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), value.region)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unexpected element index $index")
            }
        }
        composite.endStructure(descriptor)
        return value
    }

    override fun serialize(encoder: Encoder, value: ContactInfo) {
        val composite = encoder.beginStructure(descriptor)
        // A null field is skipped unless the format asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.code != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.code)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.name != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.region != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.region)
        }
        composite.endStructure(descriptor)
    }
}
