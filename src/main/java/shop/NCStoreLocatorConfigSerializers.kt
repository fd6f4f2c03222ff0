/*
 * Builds the polymorphic serializer for the store-locator navigation config, mapping each of its
 * two subclasses to its serializer.
 */
package shop

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
object NCStoreLocatorConfigSerializers {
    /**
     * The class and serializer arrays pair by position, so NcStoreDetails goes with
     * NCStoreDetailsSerializer and NcStoreList with its own serializer.
     */
    fun serializer(): KSerializer<NativeCommerceConfig> = SealedClassSerializer(
        "com.dorsazo.bbw.shared.navigation.nativeCommerce.shop.NCStoreLocatorRootComponent.Config",
        NativeCommerceConfig::class,
        arrayOf(NcStoreDetails::class, NcStoreList::class),
        arrayOf(NCStoreDetailsSerializer, NcStoreList.serializer()),
    )
}
