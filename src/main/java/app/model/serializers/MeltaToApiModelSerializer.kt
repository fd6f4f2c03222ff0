/*
 * Reads and writes MeltaToApiModel for kotlinx.serialization as three optional elements, using
 * internal API to reuse the plugin's descriptor and serializer types. deserialize sets one bit for
 * each element it meets and passes that mask to the model's companion invoke, which leaves unseen
 * fields null. serialize omits null fields unless the format asks for defaults. The element
 * indices 0 to 2 must agree across the descriptor, childSerializers and both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MeltaToApiModelSerializer : GeneratedSerializer<MeltaToApiModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.dorsazo.bbw.repository.meltaTo.network.model.response.MeltaToApiModel",
            generatedSerializer = this,
            elementsCount = 3
        ).apply {
            // The order of these calls fixes the indices 0, 1 and 2, and optional means input may
            // omit any of the three.
            addElement("memberId", isOptional = true)
            addElement("offerId", isOptional = true)
            addElement("optInFl", isOptional = true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            Boolean.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): MeltaToApiModel {
        // Bit mask of the fields seen: 1 for memberId, 2 for offerId and 4 for optInFl. Example:
        // input with only offerId and optInFl gives 2 or 4 = 6, so memberId stays null.
        var itemSize = 0
        val c = decoder.beginStructure(descriptor)
        var memberId: String? = null
        var offerId: String? = null
        var optInFl: Boolean? = null

        var run = true
        while (run) {
            // decodeElementIndex returns -1 once the structure is finished, and any index outside
            // 0 to 2 throws UnknownFieldException.
            when (val index = c.decodeElementIndex(descriptor)) {
                -1 -> run = false
                0 -> {
                    // The current value is passed as the previous one, so a repeated key is
                    // decoded again and overwrites it.
                    memberId = c.decodeNullableSerializableElement(descriptor, 0, String.serializer(), memberId) as String?
                    itemSize = itemSize or 1
                }
                1 -> {
                    offerId = c.decodeNullableSerializableElement(descriptor, 1, String.serializer(), offerId) as String?
                    itemSize = itemSize or 2
                }
                2 -> {
                    optInFl = c.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), optInFl) as Boolean?
                    itemSize = itemSize or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        c.endStructure(descriptor)
        return MeltaToApiModel(itemSize, memberId, offerId, optInFl)
    }

    override fun serialize(encoder: Encoder, value: MeltaToApiModel) {
        val c = encoder.beginStructure(descriptor)

        // When defaults are not requested, null fields are omitted. Example: memberId null and
        // offerId "x" writes only offerId.
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.memberId != null) {
            c.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.memberId)
        }
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.offerId != null) {
            c.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.offerId)
        }
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.optInFl != null) {
            c.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.optInFl)
        }

        c.endStructure(descriptor)
    }
}
