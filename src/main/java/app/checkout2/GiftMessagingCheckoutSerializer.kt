/*
 * Reads and writes the Config subclass GiftMessagingCheckout as a structure with one required
 * string element, message. CheckoutConfigSerializers registers it for that subclass. serialize
 * writes the element at index 0. deserialize reads elements until the decoder reports the end,
 * then passes a seen mask and the possibly null message to the class's two-argument constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object GiftMessagingCheckoutSerializer : GeneratedSerializer<CheckoutRootComponent.Config.GiftMessagingCheckout> {
    override val descriptor: SerialDescriptor

    init {
        // The sealed Config serializer looks subclasses up by this serial name; the single element
        // is marked not optional.
        val serialDesc = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.Config.GiftMessagingCheckout", this, 1)
        serialDesc.addElement("message", false)
        this.descriptor = serialDesc
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    public override fun serialize(encoder: Encoder, value: CheckoutRootComponent.Config.GiftMessagingCheckout) {
        val it1 = this.descriptor
        val output = encoder.beginStructure(it1)

        output.encodeStringElement(it1, 0, value.message)
        output.endStructure(it1)
    }

    public override fun deserialize(decoder: Decoder): CheckoutRootComponent.Config.GiftMessagingCheckout {
        var message: String? = null
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var stopRead = true
        // i is the seen mask: 0 if message never arrived, 1 once it has; a repeated message
        // overwrites the earlier value and leaves i at 1.
        var i = 0

        while (stopRead) {
            val decodedElementIndex = input.decodeElementIndex(descriptor)
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index other than 0 throws
            // UnknownFieldException.
            if (decodedElementIndex == -1) {
                stopRead = false
            } else if (decodedElementIndex == 0) {
                message = input.decodeStringElement(descriptor, decodedElementIndex)
                i = 1
            } else {
                throw UnknownFieldException(decodedElementIndex)
            }
        }

        input.endStructure(descriptor)
        // The constructor checks the seen mask for a missing message
        return CheckoutRootComponent.Config.GiftMessagingCheckout(i, message)
    }
}
