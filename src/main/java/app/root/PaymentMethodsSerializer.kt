/*
 * Encodes and decodes PaymentMethods as a structure with a single required string element,
 * addressLink, under the serial name that RootConfigSerializerProvider uses as its key. Decoding
 * loops over element indices until -1, records the element in a bit mask, then rejects input that
 * lacked it. Encoding writes the string unconditionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.root

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object PaymentMethodsSerializer : GeneratedSerializer<PaymentMethods> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.PaymentMethods", this, 1).apply {
            addElement("addressLink", false)
        }

    override fun deserialize(decoder: Decoder): PaymentMethods {
        val dec = decoder.beginStructure(descriptor)
        var flag = true
        var index = 0
        var obj = null as String?
        while (flag) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    // Setting bit 1 is the only record that addressLink arrived; the check below
                    // reads it.
                    index = index or 1
                    obj = dec.decodeStringElement(descriptor, 0)
                }
                else -> {
                    // Indices other than 0 and -1 are not declared by the descriptor, so they are
                    // rejected.
                    throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        // With {} as input the mask is 0, so 0 and 1 differs from 1 and a MissingFieldException is
        // thrown.
        if ((index and 1) != 1) {
            throwMissingFieldException(index, 1, descriptor)
        }
        // Safe to assert non-null, because the mask check guarantees the assignment ran.
        return PaymentMethods(obj!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer)

    override fun serialize(encoder: Encoder, value: PaymentMethods) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.addressLink)
        enc.endStructure(descriptor)
    }
}
