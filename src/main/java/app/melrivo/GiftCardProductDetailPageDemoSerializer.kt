@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.melrivo

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** The serializer of [GiftCardProductDetailPageDemo] (no elements), under the catalog's serial name. */
@OptIn(InternalSerializationApi::class)
object GiftCardProductDetailPageDemoSerializer : GeneratedSerializer<GiftCardProductDetailPageDemo> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorsazo.bbw.shared.navigation.componentsCatalog.DemoRootComponent.DemoConfig.GiftCardProductDetailPageDemo",
        GiftCardProductDetailPageDemoSerializer,
        0,
    )

    override fun childSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: GiftCardProductDetailPageDemo) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): GiftCardProductDetailPageDemo {
        val input = decoder.beginStructure(descriptor)
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return GiftCardProductDetailPageDemo()
    }
}
