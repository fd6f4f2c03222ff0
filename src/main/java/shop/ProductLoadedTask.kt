package shop

import app.components.InternalLinkPageAdapter2
import app.components.RecommendationPersonalizationCarousel
import app.product.CarouselLauncher
import kotlinx.coroutines.CoroutineScope

/**
 * What the product page's loader starts once the page is shown, where the page's reload starts its carousels
 * (`recommendationCarouselLoader`): the page's recommendation carousels load one after another, in page order,
 * and the page keeps the last one loaded, whose clicks it reports.
 */
class ProductLoadedTask(private val owner: ShopRootState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val page = (owner.state.value.uiState as? InitialLoadSucceeded)?.page ?: return
        for (block in page.modularBlockData) {
            if (block.contentTypeUid != InternalLinkPageAdapter2.RECOMMENDATION_CAROUSEL) continue
            val loaded = CarouselLauncher(owner.carouselRepository.value, block).launch(scope)
            owner.recommendationCarousel = loaded?.modularBlockContent as? RecommendationPersonalizationCarousel
        }
    }
}
