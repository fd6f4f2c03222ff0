/*
 * Encodes and decodes MemberSearchDataItemApiModel as a four-element structure, with one element
 * per nullable property. The indices 0 to 3 in the descriptor are the same numbers used by the
 * when branches in deserialize, the bit positions in the mask and the encode calls in serialize,
 * so all four places must change together. Decoding fills local variables until the decoder
 * returns -1, then calls the constructor once.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package memberSearch.response

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MemberSearchDataItemApiModelSerializer : GeneratedSerializer<MemberSearchDataItemApiModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.memberSearch.network.model.response.MemberSearchDataItemApiModel", this, 4).apply {
            addElement("statusChangeDate", true)
            addElement("remainingGracePeriod", true)
            addElement("userType", true)
            addElement("loyaltyStatus", true)
        }

    /**
     * Wraps each base serializer as nullable, following the property order of the constructor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(IntSerializer),
            MediaSerializers.asNullable(StringSerializer),
            MediaSerializers.asNullable(StringSerializer)
        )

    override fun deserialize(decoder: Decoder): MemberSearchDataItemApiModel {
        val dec = decoder.beginStructure(descriptor)
        // The locals map to indices 0 to 3: input is statusChangeDate, input0 is
        // remainingGracePeriod, input1 is userType and input2 is loyaltyStatus.
        var input = null as String?
        var input0 = null as Int?
        var input1 = null as String?
        var input2 = null as String?
        // one bit per element that was present in the input
        var bitMask1 = 0
        loop@ while (true) {
            // An index other than 0 to 3 or -1 throws UnknownFieldException instead of being
            // skipped.
            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    input = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, input)
                    bitMask1 = bitMask1 or (1 shl 0)
                }
                1 -> {
                    // A null value in the input goes through the nullable decode call and leaves
                    // input0 null, while the bit is still set.
                    input0 = dec.decodeNullableSerializableElement(descriptor, 1, IntSerializer, input0)
                    bitMask1 = bitMask1 or (1 shl 1)
                }
                2 -> {
                    input1 = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, input1)
                    bitMask1 = bitMask1 or (1 shl 2)
                }
                3 -> {
                    input2 = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, input2)
                    bitMask1 = bitMask1 or (1 shl 3)
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // For example, input holding only userType and loyaltyStatus sets the mask to 0b1100,
        // which is 12, so the first two arguments are null and the last two take the decoded
        // values.
        return MemberSearchDataItemApiModel(
                if (bitMask1 and (1 shl 0) == 0) null else input,
                if (bitMask1 and (1 shl 1) == 0) null else input0,
                if (bitMask1 and (1 shl 2) == 0) null else input1,
                if (bitMask1 and (1 shl 3) == 0) null else input2)
    }

    override fun serialize(encoder: Encoder, value: MemberSearchDataItemApiModel) {
        val output = encoder.beginStructure(descriptor)
        // null values are written only when the format asks for default values
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.statusChangeDate != null)
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.statusChangeDate)

        // Each property is checked on its own, so a value with only remainingGracePeriod set
        // writes just element 1 unless the format requests defaults.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.remainingGracePeriod != null)
            output.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.remainingGracePeriod)

        if (output.shouldEncodeElementDefault(descriptor, 2) || value.userType != null)
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.userType)

        if (output.shouldEncodeElementDefault(descriptor, 3) || value.loyaltyStatus != null)
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.loyaltyStatus)

        // Reached even when no element was written, so an all-null value still opens and closes an
        // empty structure.
        output.endStructure(descriptor)
    }

    /**
     * The model has no generic parameters, hence the empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
