/*
 * Screen model after the first load, holding the page content, reload state and pick-up-in-store
 * choice.
 */
package shop

import app.pdp.PdpContent
import app.util.HomeScreenComposables

internal data class InitialLoadSucceeded(
    val page: PdpContent,
    val badgeUrl: String?,
    val reloadState: ImageFile,
    val pickUpInStoreSelected: Boolean,
    val giftCardPriceRange: String?,
) : HomeScreenComposables()
