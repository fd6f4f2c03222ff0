/*
 * Converts PointsHistoryRequestBody to and from a structure of two integers, limit at index 0 and
 * skip at index 1, following the shape that the kotlinx.serialization plugin produces. The
 * suppression gives the file access to internal library helpers such as
 * throwMissingFieldException. Decoding accepts the fields in any order, records each one seen in a
 * bitmask and rejects input that lacks either field; encoding always writes both.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.points2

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
internal object PointsHistoryRequestBodySerializer : GeneratedSerializer<PointsHistoryRequestBody> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorsazo.bbw.repository.pointsHistory.network.model.request.PointsHistoryRequestBody",
            this,
            2
        ).apply {
            addElement("limit", isOptional = false)
            addElement("skip", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): PointsHistoryRequestBody {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        var limit = 0
        var skip = 0
        // Bit 0 marks limit as seen and bit 1 marks skip, so input that carries only limit leaves
        // the mask at 0b01.
        var mask = 0
        var continueLoop = true

        while (continueLoop) {
            // Elements may arrive in any order, and a repeated key overwrites the earlier value;
            // any index other than 0 or 1 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> continueLoop = false

                0 -> {
                    limit = input.decodeIntElement(desc, 0)
                    mask = mask or 0b01
                }

                1 -> {
                    skip = input.decodeIntElement(desc, 1)
                    mask = mask or 0b10
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(desc)

        // Both fields are required: a mask of 0b01 fails here and the library reports skip as
        // missing, so the zero defaults above never reach the result.
        if (mask != 0b11) {
            throwMissingFieldException(mask, 0b11, desc)
        }

        return PointsHistoryRequestBody().apply {
            this.limit = limit
            this.skip = skip
        }
    }

    override fun serialize(encoder: Encoder, value: PointsHistoryRequestBody) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        output.encodeIntElement(desc, 0, value.limit)
        output.encodeIntElement(desc, 1, value.skip)

        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
}
