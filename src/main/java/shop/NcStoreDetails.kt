/*
 * A serializable native-commerce navigation config that carries one store's locator details.
 */
package shop

import kotlinx.serialization.Serializable
import storelocator.StoreLocatorInfo

@Serializable
data class NcStoreDetails(
    val storeDetails: StoreLocatorInfo,
) : NativeCommerceConfig
