/*
 * Reads and writes NavigationApiModel as a structure with one optional element, data, whose list
 * serializer comes from the model's companion array. Deserialization loops over element indices
 * until the decoder reports it is done, records in a bit mask which keys appeared, and only then
 * builds the model. Serialization writes data only when it is non-null or the encoder asks for
 * defaults. The file-level suppressions and opt-in allow the library's internal serializer types
 * to be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package navigation.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NavigationApiModelSerializer : GeneratedSerializer<NavigationApiModel> {
    /**
     * Element 0 is named data and marked optional, so input without that key decodes to null
     * instead of failing. Its index must match the 0 branch in deserialize and the index used in
     * serialize.
     */
    override val descriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.navigation.network.model.response.NavigationApiModel",
            this,
            1).apply { addElement("data", true) }

    override fun childSerializers() =
        arrayOf<KSerializer<*>>(NavigationApiModel.serializers[0].nullable)

    override fun deserialize(decoder: Decoder): NavigationApiModel {
        var bitMask0 = 0
        var local0: List<NavigationItemApiModel?>? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serialClassDescImpl = descriptor
        val serializers = NavigationApiModel.serializers
        var loop = true
        while (loop) {
            // Any index other than DECODE_DONE or 0 throws UnknownFieldException.
            when (val i = compositeDecoder.decodeElementIndex(serialClassDescImpl)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // The value read so far is passed back as the previous value, so a repeated
                    // data key is decoded against the earlier one.
                    local0 = compositeDecoder.decodeNullableSerializableElement(serialClassDescImpl,
                        0,
                        serializers[0],
                        local0)
                    bitMask0 = bitMask0 or 0b1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(serialClassDescImpl)
        return NavigationApiModel().apply {
            this.data = if ((bitMask0 and 0b1) == 0) null else local0
        }
    }

    override fun serialize(encoder: Encoder, value: NavigationApiModel) {
        val serialClassDescImpl = descriptor
        val compositeEncoder = encoder.beginStructure(serialClassDescImpl)
        val companionObject = NavigationApiModel.Companion
        val data = value.data
        if (compositeEncoder.shouldEncodeElementDefault(serialClassDescImpl,
                0) || data != null) {
            compositeEncoder.encodeNullableSerializableElement(serialClassDescImpl,
                0,
                NavigationApiModel.serializers[0],
                data)
        }
        compositeEncoder.endStructure(serialClassDescImpl)
    }

    override fun typeParametersSerializers() = EMPTY_SERIALIZER_ARRAY
}
