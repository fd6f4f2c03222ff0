/*
 * Reloads the product page for the root's uid and republishes it into the recommendation state.
 * The reload state moves from RELOADING to FAILED or SUCCESS. Carousel loading is launched in the
 * root scope and is not awaited, so SUCCESS is set before the carousels finish.
 */
package shop

import app.components.ShopProduct as GiftCardProductData
import app.product.CarouselRepository
import app.pdp.PdpContent
import app.ratings2.SocialProofRepository
import app.support.updateState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.reloadPageCoroutine(
    root: ShopRootState,
): Unit {
    root.setReloadState(ImageFile.RELOADING)
    val carouselRepository: CarouselRepository = root.carouselRepository.value
    val productPageResponse: PdpContent? = carouselRepository.loadProductPage(root.uid)

    // The label is looked up even when the page could not be loaded
    val socialProofRepository: SocialProofRepository = root.socialProofRepository.value
    val badgeIcon: String? = productPageResponse?.productDetail?.badgeIcon
    val tag: String? = socialProofRepository.lookupString(badgeIcon)
    if (productPageResponse == null) {
        root.setReloadState(ImageFile.FAILED)
        return
    }
    val productGiftCardData: GiftCardProductData? = productPageResponse.productDetail
    // A price range is loaded only when the product detail is present and isGiftCard is true;
    // otherwise it stays null.
    val shouldLoadGiftCard: Boolean = productGiftCardData?.isGiftCard == true
    val giftCardResponse: String? = if (shouldLoadGiftCard) root.loadPriceRange(root) else null
    // Cart status is synced before the new page is published.
    root.syncCartStatus(root, productPageResponse)
    root.recommendationUiState.updateState { it.withPage(productPageResponse, tag, giftCardResponse) }

    root.coroutineScope.launch(block = {
        recommendationCarouselLoader(root)
        Unit
    })

    root.setReloadState(ImageFile.SUCCESS)
    return
}
