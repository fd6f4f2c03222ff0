/*
 * Converts LoyaltyProgramInfoApiModel, which holds two Long and two Int values, to and from any
 * kotlinx.serialization format. The descriptor lists four optional elements whose indices 0 to 3
 * must match childSerializers, the decode branches and the encode blocks. Decoding records each
 * element seen in a bit mask and fills a default instance. Encoding leaves out any value equal to
 * 0 unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.loyalty

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LoyaltyProgramInfoApiModelSerializer : GeneratedSerializer<LoyaltyProgramInfoApiModel> {
    /**
     * The element descriptors are taken straight from the primitive serializers rather than from
     * childSerializers, so changing a type means changing both places. None of them is nullable.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.dorsazo.bbw.repository.module.network.model.response.LoyaltyProgramInfoApiModel") {
        element("startDate", Long.serializer().descriptor, annotations = listOf(), isOptional = true)
        element("expirationDate", Long.serializer().descriptor, annotations = listOf(), isOptional = true)
        element("currentPoints", Int.serializer().descriptor, annotations = listOf(), isOptional = true)
        element("goalPoints", Int.serializer().descriptor, annotations = listOf(), isOptional = true)
    }

    /**
     * Returns one non-nullable serializer per element in descriptor order, building a new array on
     * each call.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            Long.serializer(),
            Long.serializer(),
            Int.serializer(),
            Int.serializer()
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Reads elements in whatever order the decoder gives them. Any index other than -1 to 3 throws
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): LoyaltyProgramInfoApiModel {
        val local_descriptor = descriptor
        val local_flag = decoder.beginStructure(local_descriptor)
        var local_loopflag = true
        // The locals start at 0, the same default that is applied below for an absent element.
        var startDate = 0L
        var expirationDate = 0L
        var currentPoints = 0
        var goalPoints = 0
        // One bit per element index, set when the element was present in the input
        var local_bitMask0 = 0
        var index = 0
        while (local_loopflag) {
            index = local_flag.decodeElementIndex(local_descriptor)
            when (index) {
                -1 -> local_loopflag = false
                0 -> {
                    startDate = local_flag.decodeLongElement(local_descriptor, index)
                    // Bits 1, 2, 4 and 8 mark indices 0 to 3.
                    local_bitMask0 = local_bitMask0.or(1)
                }
                1 -> {
                    expirationDate = local_flag.decodeLongElement(local_descriptor, index)
                    local_bitMask0 = local_bitMask0.or(2)
                }
                2 -> {
                    currentPoints = local_flag.decodeIntElement(local_descriptor, index)
                    local_bitMask0 = local_bitMask0.or(4)
                }
                3 -> {
                    goalPoints = local_flag.decodeIntElement(local_descriptor, index)
                    local_bitMask0 = local_bitMask0.or(8)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure before the result is built.
        local_flag.endStructure(local_descriptor)
        // Built with the no-argument constructor, then filled by assigning through the properties.
        val local_LoyaltyProgramInfoApiModel = LoyaltyProgramInfoApiModel()
        local_LoyaltyProgramInfoApiModel.let {
            // An absent element yields 0. For input {"currentPoints":40,"goalPoints":100} the mask
            // is 4 + 8 = 12, so startDate and expirationDate are 0 and the points are 40 and 100.
            it.startDate = if ((local_bitMask0.and(1)).toLong().toInt() == 0) 0L else startDate
            it.expirationDate = if (local_bitMask0.and(2) == 0) 0L else expirationDate
            it.currentPoints = if ((local_bitMask0.and(4)).toLong().toInt() == 0) 0 else currentPoints
            it.goalPoints = if (local_bitMask0.and(8) == 0) 0 else goalPoints
        }
        return local_LoyaltyProgramInfoApiModel
    }

    /**
     * Each value is written only when it is non-zero or the format encodes defaults. Without
     * defaults, a real value of 0 is left out, and on decoding it comes back as 0 through the
     * absent-element path.
     */
    override fun serialize(encoder: Encoder, obj: LoyaltyProgramInfoApiModel) {
        val local_descriptor = descriptor
        val local_flag = encoder.beginStructure(local_descriptor)
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 0) || obj.startDate != 0L) {
            local_flag.encodeLongElement(local_descriptor, 0, obj.startDate)
        }
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 1) || obj.expirationDate != 0L) {
            local_flag.encodeLongElement(local_descriptor, 1, obj.expirationDate)
        }
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 2) || obj.currentPoints != 0) {
            local_flag.encodeIntElement(local_descriptor, 2, obj.currentPoints)
        }
        if (local_flag.shouldEncodeElementDefault(local_descriptor, 3) || obj.goalPoints != 0) {
            local_flag.encodeIntElement(local_descriptor, 3, obj.goalPoints)
        }
        // Closes the structure after the last element.
        local_flag.endStructure(local_descriptor)
    }
}
