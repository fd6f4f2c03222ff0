/*
 * Serializer for MemberSearchRequest: the descriptor lists three elements by index, deserialize
 * reads them in whatever order the decoder gives while recording which were seen, then builds the
 * object, and serialize writes them back by the same indices.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.membersearch

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import app.support.MediaSerializers

object MemberSearchRequestSerializer : GeneratedSerializer<MemberSearchRequest> {
    override val descriptor: SerialDescriptor

    init {
        // Element indices 0 limit, 1 skip, 2 email must stay in step with childSerializers and
        // both branch tables; the true flag marks limit and skip optional, while email is
        // required.
        val pluginDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.memberSearch.network.model.request.MemberSearchRequest", this, 3)
        pluginDescriptor.addElement("limit", true)
        pluginDescriptor.addElement("skip", true)
        pluginDescriptor.addElement("email", false)
        descriptor = pluginDescriptor
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = IntSerializer
        return arrayOf(
            MediaSerializers.asNullable(intSerializer),
            MediaSerializers.asNullable(intSerializer),
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): MemberSearchRequest {
        var limit: Int? = null
        var skip: Int? = null
        var email: String? = null

        val decoderComposite = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read; for example, reading limit and email gives
        // 0b101 = 5.
        var seenMask = 0

        var running = true
        while (running) {
            when (val index = decoderComposite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    running = false
                }
                0 -> {
                    // The prior value is passed as previousValue; an explicit null in the input
                    // stores null and still marks limit as seen.
                    limit = decoderComposite.decodeNullableSerializableElement(descriptor, index, IntSerializer, limit) as Int?
                    seenMask = seenMask or (1 shl index)
                }
                1 -> {
                    skip = decoderComposite.decodeNullableSerializableElement(descriptor, index, IntSerializer, skip) as Int?
                    seenMask = seenMask or (1 shl index)
                }
                2 -> {
                    email = decoderComposite.decodeStringElement(descriptor, index)
                    seenMask = seenMask or (1 shl index)
                }
                else -> {
                    // Any index beyond 2 from the decoder aborts decoding.
                    throw UnknownFieldException(index)
                }
            }
        }
        decoderComposite.endStructure(descriptor)

        // Bit 2 (value 4) is email; a seenMask of 3, with limit and skip only, lacks it and throws
        // a missing-field exception before any object is built.
        if ((seenMask and (1 shl 2)) != (1 shl 2)) {
            throwMissingFieldException(seenMask, 1 shl 2, descriptor)
        }
        val instance = MemberSearchRequest()
        // An absent limit or skip is set to null, the same as the class default.
        if (seenMask and 1 == 0) {
            instance.limit = null
        } else {
            instance.limit = limit
        }
        if (seenMask and (1 shl 1) == 0) {
            instance.skip = null
        } else {
            instance.skip = skip
        }
        // The bit check above guarantees email was decoded, so the assertion holds here.
        instance.email = email!!
        return instance
    }

    override fun serialize(encoder: Encoder, value: MemberSearchRequest) {
        val encoderComposite = encoder.beginStructure(descriptor)
        // A null limit is left out unless the encoder asks for default values; a non-null one is
        // always written.
        if (encoderComposite.shouldEncodeElementDefault(descriptor, 0) || value.limit != null) {
            encoderComposite.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.limit)
        }
        if (encoderComposite.shouldEncodeElementDefault(descriptor, 1) || value.skip != null) {
            encoderComposite.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.skip)
        }
        // Email is required, so it is always written.
        encoderComposite.encodeStringElement(descriptor, 2, value.email)
        encoderComposite.endStructure(descriptor)
    }
}
