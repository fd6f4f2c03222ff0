/*
 * Encodes and decodes Orders as a structure with one required string element, orderLink. The
 * structure uses the serial name that RootConfigSerializerProvider treats as this type's key.
 * Decoding reads element indices until the decoder reports -1, and only then checks that orderLink
 * was present. Serializing always writes the field.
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
object OrdersSerializer : GeneratedSerializer<Orders> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.Orders", this, 1).apply {
            addElement("orderLink", false)
        }

    override fun deserialize(decoder: Decoder): Orders {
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
                    // Bit 1 marks orderLink as read, and the presence check after the loop depends
                    // on that bit.
                    index = index or 1
                    obj = dec.decodeStringElement(descriptor, 0)
                }
                else -> {
                    // Any index other than 0 or -1 is a field this descriptor does not declare.
                    throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        // For input without orderLink, index stays 0, and 0 and 1 is 0. A MissingFieldException
        // naming the field is thrown instead of building Orders.
        if ((index and 1) != 1) {
            throwMissingFieldException(index, 1, descriptor)
        }
        // Non-null here, because bit 1 is only set together with the assignment above.
        return Orders(obj!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer)

    override fun serialize(encoder: Encoder, value: Orders) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.orderLink)
        enc.endStructure(descriptor)
    }
}
