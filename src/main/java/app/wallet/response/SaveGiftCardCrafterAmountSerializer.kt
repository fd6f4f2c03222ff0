/*
 * Reads and writes SaveGiftCardCrafterAmount as a structure with a single optional key, value,
 * holding a nullable Double. Decoding loops over the keys the format reports, records in a bit
 * mask whether value was seen, and then builds the object. Encoding writes value only when it is
 * non-null or when the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.wallet.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [SaveGiftCardCrafterAmount]; the amount is stored under the `value` key.
 */
object SaveGiftCardCrafterAmountSerializer : GeneratedSerializer<SaveGiftCardCrafterAmount> {
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.wallet.network.model.response.SaveGiftCardCrafterAmount", this, 1).apply {
            // The second argument marks the key optional, so input without value decodes without
            // error.
            addElement("value", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(DoubleSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): SaveGiftCardCrafterAmount {
        var readAll = true
        var a0 = 0
        val d = decoder.beginStructure(descriptor)
        var mn: Double? = null
        while (readAll) {
            when (val p = d.decodeElementIndex(descriptor)) {
                -1 -> readAll = false
                0 -> {
                    mn = d.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        DoubleSerializer,
                        mn
                    )
                    // Bit 1 records that value appeared, even if it was an explicit null.
                    a0 = a0 or 1
                }

                else -> throw UnknownFieldException(p)
            }
        }

        d.endStructure(descriptor)
        val result = SaveGiftCardCrafterAmount()
        // A missing key leaves amount null, the same as the class default.
        if (a0 and 1 == 0) {
            result.amount = null
        } else {
            result.amount = mn
        }

        return result
    }

    override fun serialize(encoder: Encoder, value: SaveGiftCardCrafterAmount) {
        val s = encoder.beginStructure(descriptor)
        // With the usual Json setting of not encoding defaults, a null amount writes an empty
        // object.
        if (s.shouldEncodeElementDefault(descriptor, 0) || value.amount != null) {
            s.encodeNullableSerializableElement(descriptor, 0, DoubleSerializer, value.amount)
        }

        s.endStructure(descriptor)
    }
}
