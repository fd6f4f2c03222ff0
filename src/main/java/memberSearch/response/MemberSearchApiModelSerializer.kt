/*
 * Reads and writes MemberSearchApiModel by hand as a structure with one element, named data. Both
 * directions reuse the list serializer stored in MemberSearchApiModel's companion, so changing
 * that array changes the format here too. Decoding loops over element indices until the decoder
 * signals the end, and only then builds the model.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MemberSearchApiModelSerializer : GeneratedSerializer<MemberSearchApiModel> {
    /**
     * Declares one optional element at index 0, and deserialize and serialize both rely on that
     * index, so input that lacks data still decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.memberSearch.network.model.response.MemberSearchApiModel", this, 1).apply {
            addElement("data", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MediaSerializers.asNullable(MemberSearchApiModel.childSerializers[0]))

    override fun deserialize(decoder: Decoder): MemberSearchApiModel {
        val dec = decoder.beginStructure(descriptor)
        val serializers = MemberSearchApiModel.childSerializers
        // Starts as null, so a missing or null data field yields a model whose data is null.
        var input = null as List<MemberSearchDataItemApiModel?>?
        // one bit per element that was present in the input
        var bitMask1 = 0
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    // The current value is passed as the old value in case the key repeats, and
                    // any index other than 0 or -1 throws UnknownFieldException.
                    input = dec.decodeNullableSerializableElement(descriptor, 0, serializers[0], input) as List<MemberSearchDataItemApiModel?>?
                    bitMask1 = bitMask1 or (1 shl 0)
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        // For example, input {} leaves bit 0 clear, so data becomes null, the same as the
        // constructor default.
        return MemberSearchApiModel(
                if (bitMask1 and (1 shl 0) == 0) null else input)
    }

    override fun serialize(encoder: Encoder, value: MemberSearchApiModel) {
        val output = encoder.beginStructure(descriptor)
        // a null value is written only when the format asks for default values
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.data != null)
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                MemberSearchApiModel.childSerializers[0] as KSerializer<List<MemberSearchDataItemApiModel?>>,
                value.data)

        output.endStructure(descriptor)
    }

    /**
     * The model has no type parameters, hence the empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
