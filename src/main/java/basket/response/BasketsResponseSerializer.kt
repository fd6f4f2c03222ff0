/*
 * Serializer for BasketsResponse that maps the key baskets to baskets and the key total to
 * totalBasketsInList. serialize writes the elements in descriptor order and skips null values
 * unless the format asks for defaults. deserialize reads keys in whatever order the input gives
 * them and records each key it sees as a bit in a mask. It passes that mask to the seen1
 * constructor of BasketsResponse. The list serializer comes from BasketsResponse.childSerializers,
 * whose entries must follow the descriptor's element indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package basket.response

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BasketsResponseSerializer : GeneratedSerializer<BasketsResponse> {
    /**
     * The order of the addElement calls fixes the element indices: 0 is baskets and 1 is total.
     * serialize, deserialize and childSerializers all depend on these numbers, and the count 2
     * passed here must equal the number of calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.repository.basket.network.model.response.BasketsResponse",
        generatedSerializer = this,
        2
    ).apply {
        addElement(name = "baskets", isOptional = true)
        addElement(name = "total", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: BasketsResponse) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        val typeSerial0 = BasketsResponse.childSerializers[0] as KSerializer<List<Basket?>>
        // A null baskets value is left out of the output unless the encoder reports that defaults
        // should be written, in which case an explicit null is encoded.
        if ((composite.shouldEncodeElementDefault(descriptor, 0)) || value.baskets != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                typeSerial0,
                value.baskets
            )
        }

        if ((composite.shouldEncodeElementDefault(descriptor, 1)) || value.totalBasketsInList != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                Int.serializer(),
                value.totalBasketsInList
            )
        }

        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BasketsResponse {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        val typeSerial0 = BasketsResponse.childSerializers[0] as KSerializer<List<Basket?>>
        var bitMask0 = 0
        var total: Int? = null
        var baskets: List<Basket?>? = null
        var decoding = true
        while (decoding) {
            // decodeElementIndex returns -1 once the structure is finished. Any index other than 0
            // or 1 stops decoding with UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    baskets = composite.decodeNullableSerializableElement(
                        descriptor, 0, typeSerial0, baskets
                    )
                    bitMask0 = bitMask0 or 0x1
                }

                1 -> {
                    total =
                        composite.decodeNullableSerializableElement(
                            descriptor, 1, Int.serializer(), total
                        )
                    bitMask0 = bitMask0 or 0x2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The constructor takes total before baskets, which is the reverse of the descriptor
        // order. Example: the input {"total": 3} sets only bit 0x2, so the result has
        // totalBasketsInList 3 and baskets null.
        return BasketsResponse(bitMask0, total, baskets)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    /**
     * Returned in descriptor index order and wrapped as nullable, to match the nullable
     * properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        @Suppress("UNCHECKED_CAST")
        val typeSerial0 = BasketsResponse.childSerializers[0] as KSerializer<List<Basket?>>
        return arrayOf(typeSerial0.nullable, Int.serializer().nullable)
    }
}
