/*
 * Converts AllocationData to and from any kotlinx.serialization format through a descriptor with
 * two non-optional elements, errorItems and timestamp. Decoding accepts the elements in whatever
 * order the format yields them, marks each one in a bit mask and rejects input that lacks either,
 * even though both may hold null. Encoding writes both elements in index order. The list element
 * uses the serializer at index 0 of AllocationData.serializers, so that table, the descriptor and
 * the index branches must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.basket.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object AllocationDataSerializer : GeneratedSerializer<AllocationData> {
    override fun deserialize(decoder: Decoder): AllocationData {
        return descriptor.let { desc ->
            val input = decoder.beginStructure(desc)
            var errorItems: List<AllocationErrorItem>? = null
            var timestamp: String? = null
            // Bit 0 marks errorItems and bit 1 marks timestamp; input with only timestamp leaves
            // seen at 2, and 2 and 3 is not 3, so decoding throws.
            var seen = 0
            loop@ while (true) {
                // -1 means no elements remain; other indices follow descriptor element order.
                val index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> break@loop
                    0 -> {
                        errorItems = input.decodeNullableSerializableElement(
                            desc, 0, AllocationData.serializers[0] as KSerializer<List<AllocationErrorItem>>, errorItems
                        )
                        seen = seen or 1//0000_0001
                    }
                    1 -> {
                        timestamp = input.decodeNullableSerializableElement(desc, 1, String.serializer(), timestamp)
                        seen = seen or 2//0000_0010
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(desc)
            // both fields are required, even though they may be null
            if ((seen and 3) != 3) throwMissingFieldException(seen, 3, desc)
            AllocationData(errorItems = errorItems, timestamp = timestamp)
        }
    }

    /**
     * Element names are the keys that formats read and write, and false marks both as required,
     * which matches the mask check.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.model.AllocationData", this, 2)
            .also { desc ->
                desc.addElement("errorItems", false)
                desc.addElement("timestamp", false)
            }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf((AllocationData.serializers[0] as KSerializer<List<AllocationErrorItem>>).nullable, String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: AllocationData) {
        descriptor.let { desc ->
            val output = encoder.beginStructure(desc)
            // Null values are handed to the encoder too; whether they appear in the output is the
            // format's choice.
            output.encodeNullableSerializableElement(desc, 0, AllocationData.serializers[0] as KSerializer<List<AllocationErrorItem>>, value.errorItems)
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.timestamp)
            output.endStructure(desc)
        }
    }
}
