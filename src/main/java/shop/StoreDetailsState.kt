/*
 * Holds store locator details and is marked @Immutable for Compose.
 */
package shop

import androidx.compose.runtime.Immutable
import storelocator.StoreLocatorInfo

@Immutable
data class  StoreDetailsState(val storeDetails: StoreLocatorInfo) {
    override fun toString(): String = "State(storeDetails=$storeDetails)"
}
