/*
 * Reads and writes BonusOfferDetailPage as a structure of two required string elements, title at
 * index 0 and bullet at index 1. The descriptor, childSerializers and both methods must agree on
 * this index order. Decoding accepts the elements in whatever order the format yields and tracks
 * them through a bit field, while encoding always writes title then bullet. The file-level
 * suppressions and opt-in allow use of the library's internal helpers such as
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.root

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object BonusOfferDetailPageSerializer : GeneratedSerializer<BonusOfferDetailPage> {
    /**
     * The serial name is a fixed string independent of the Kotlin class name, so renaming the
     * class leaves it unchanged.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.BonusOfferDetailPage", this, 2).apply {
            addElement("title", isOptional = false)
            addElement("bullet", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): BonusOfferDetailPage {
        val dec = decoder.beginStructure(descriptor)
        var bitField0 = 0
        var title: String? = null
        var bullet: String? = null

        while (true) {
            // DECODE_DONE ends the loop, and any index other than 0 or 1 throws
            // UnknownFieldException.
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    title = dec.decodeStringElement(descriptor, 0)
                    // Each element sets its own bit, title 1 and bullet 2; a repeated element just
                    // overwrites the earlier value.
                    bitField0 = bitField0 or 1
                }

                1 -> {
                    bullet = dec.decodeStringElement(descriptor, 1)
                    bitField0 = bitField0 or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)

        // both elements are required
        if (bitField0 != 3) throwMissingFieldException(bitField0, 3, descriptor)

        // After the check both locals are set, so neither !! can throw.
        return BonusOfferDetailPage(title = title!!, bullet = bullet!!)
    }

    override fun serialize(encoder: Encoder, value: BonusOfferDetailPage) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.title)
        enc.encodeStringElement(descriptor, 1, value.bullet)
        enc.endStructure(descriptor)
    }

    /**
     * The class has no type parameters, so there are no type parameter serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
