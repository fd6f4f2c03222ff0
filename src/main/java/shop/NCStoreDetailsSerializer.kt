/*
 * Hand-written kotlinx.serialization serializer for the store-details navigation config, shaped
 * like a plugin-generated one. The descriptor carries the serial name and one element. deserialize
 * loops over decodeElementIndex until it returns -1 and records the element it saw in a bit mask.
 * serialize writes that element through the same StoreLocatorInfo serializer, so encoding and
 * decoding stay symmetric. NCStoreLocatorConfigSerializers registers this object for the
 * NcStoreDetails subclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package shop

import storelocator.StoreLocatorInfo
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for NcStoreDetails with one required element, storeDetails, written and read through
 * StoreLocatorInfo.serializer().
 */
@OptIn(InternalSerializationApi::class)
object NCStoreDetailsSerializer : GeneratedSerializer<NcStoreDetails> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorsazo.bbw.shared.navigation.nativeCommerce.shop.NCStoreLocatorRootComponent.Config.NCStoreDetails",
            this,
            1,
        ).apply {
            // false marks the element as not optional, which is why deserialize rejects input
            // without it.
            addElement("storeDetails", false)
        }

    /**
     * Must name the same element serializer that serialize and deserialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StoreLocatorInfo.serializer())

    override fun deserialize(decoder: Decoder): NcStoreDetails {
        var obj: StoreLocatorInfo?
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        var flag2 = true
        var obj2: StoreLocatorInfo?
        var i = 0
        obj2 = null
        // Elements are read in whatever order the format yields them; -1 ends the loop.
        do {
            val id = decoder.decodeElementIndex(descriptor)
            if (id != -1) {
                if (id != 0) {
                    // Only index 0 exists, so any other index is rejected rather than skipped.
                    throw UnknownFieldException(id)
                }
                // The earlier value is passed back, so a repeated key lets the decoder decide how
                // to combine it with the first one.
                obj = decoder.decodeSerializableElement(descriptor, 0, StoreLocatorInfo.serializer(), obj2)
                // Bit 0 records that storeDetails was read; for example, i goes from 0 to 1.
                i = i or 1
                obj2 = obj
            } else {
                flag2 = false
            }
        } while (flag2)
        obj = obj2
        decoder.endStructure(descriptor)
        // The store details are required, so a missing entry fails the same way as a generated serializer.
        if ((i and 1) != 1) {
            throwMissingFieldException(i, 1, descriptor)
        }
        // Reached only when bit 0 is set, meaning storeDetails was decoded at least once.
        return NcStoreDetails(storeDetails = obj!!)
    }

    override fun serialize(
        encoder: Encoder,
        obj: NcStoreDetails,
    ) {
        val descriptor = descriptor
        val encoder2 = encoder.beginStructure(descriptor)
        // The element is always written, since it has no default that could be left out.
        encoder2.encodeSerializableElement(descriptor, 0, StoreLocatorInfo.serializer(), obj.storeDetails)
        encoder2.endStructure(descriptor)
    }

    /**
     * The config has no type parameters, so there are no type-argument serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
