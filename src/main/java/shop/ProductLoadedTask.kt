package shop

import kotlinx.coroutines.CoroutineScope

/**
 * What the product page's loader starts once the page is shown: its carousel loader (`recommendationCarouselLoader`,
 * as the page's reload starts it): the page's recommendation carousels load one after another, in page order, each
 * block's state kept in the page's state, and the page keeps the last one loaded, whose clicks it reports.
 */
class ProductLoadedTask(private val owner: ShopRootState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.recommendationCarouselLoader(owner)
}
