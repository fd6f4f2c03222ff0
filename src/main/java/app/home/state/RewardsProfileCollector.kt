package app.home.state

import app.components.RecommendationPersonalizationCarousel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

class RewardsProfileCollector(private val viewModel: HomeComponent) : suspend (CoroutineScope) -> Unit {

    /**
     * Collects basket changes: each carousel of the home's content takes the bag state of its products.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val basketFlow = viewModel.cartRepository.basket
        // The current basket is skipped; only later changes are handled
        basketFlow.drop(1).collect { basket ->
            val homeContent = viewModel.ncUiState.value as? HomeTabContent ?: return@collect
            // Keyed by product id; items sharing a product id collapse to the last one.
            val basketMap = basket?.basketItems?.associateBy { it.productId } ?: emptyMap()
            homeContent.modularBlockData?.forEach { block ->
                (block?.modularBlockContent as? RecommendationPersonalizationCarousel)?.let { carousel ->
                    viewModel.updateCartItems(carousel, basketMap)
                }
            }
        }
    }
}
