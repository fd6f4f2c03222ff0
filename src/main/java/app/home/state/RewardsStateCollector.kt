/*
 * Applies each value emitted by a home flow to HomeComponent, according to a kind fixed at
 * construction. Kind 0 pushes the current basket into every recommendation carousel of the stored
 * content. Kind 1 writes a boolean into loadingFlag. Kind 2 takes newly emitted content, stores
 * its carousel and rebuilds the UI state. Any other kind treats the value as an AuthState.
 * Carousels always receive a map from product id to basket item, rebuilt from cartRepository's
 * current basket each time.
 */
package app.home.state

import app.auth.model.AuthState
import app.basket.model.BasketItem
import app.components.ModularBlockData
import app.components.RecommendationPersonalizationCarousel
import app.guesthome.ReloadState
import app.home2.HomeContent
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.flow.FlowCollector

/** The home's collector under the name [RewardsInitializer] gives it. */
typealias HomeEventHandler = RewardsStateCollector

class RewardsStateCollector(private val viewModel: HomeComponent, private val kind: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 ignores the emitted value and reads storeState instead, so it does
                // nothing until content has been stored.
                val homeContent = viewModel.storeState.value
                if (homeContent != null) {
                    val modularBlockData = homeContent.modularBlockData

                    modularBlockData.forEach {
                        if (it.modularBlockContent is RecommendationPersonalizationCarousel) {
                            (it.modularBlockContent as? RecommendationPersonalizationCarousel)?.let { carousel ->
                                viewModel.updateCartItems(carousel, buildBasketMap(viewModel))
                            }
                        }
                    }
                }
            }

            1 -> {
                val isReviewVisible: Boolean = value as Boolean
                viewModel.loadingFlag.value = isReviewVisible
            }

            2 -> {
                // Null content, or content with an empty header or footer list, leaves cart and
                // the UI state untouched.
                val homeContent = value as HomeContent?
                if (homeContent != null
                    && homeContent.pageHeaderComponents.isNotEmpty()
                    && homeContent.pageFooterComponents.isNotEmpty()
                ) {
                    val component = viewModel
                    val recommendations: List<ModularBlockData> =
                        homeContent.modularBlockData

                    recommendations.forEach { block ->
                        if (block.modularBlockContent is RecommendationPersonalizationCarousel) {
                            block.modularBlockContent?.let { content ->
                                val basketMap = buildBasketMap(component)
                                val carousel = content as RecommendationPersonalizationCarousel
                                // Every carousel found is stored in cart, so with several
                                // carousels the last one in block order remains.
                                component.cart = carousel
                                // updateCartItems runs once for each component that includes an
                                // add-to-bag button, and only while the basket is non-empty. For
                                // example, three such components give three identical calls.
                                block.componentList?.forEach { recommendationItem ->
                                    if (recommendationItem.includeAddToBagButton &&
                                        !basketMap.isNullOrEmpty()
                                    ) {
                                        component.updateCartItems(carousel, basketMap)
                                    }
                                }
                            }
                        }
                    }
                    // The UI state is rebuilt from this content only after its carousels have been
                    // updated.
                    component.ncUiState.update { component.contentState(homeContent) }
                }
            }

            else -> onAuthEvent(value as AuthState)
        }
    }

    /**
     * The map is keyed by productId. If two basket lines share a product, associateBy keeps the
     * later line. With no basket the map is empty.
     */
    private fun buildBasketMap(vm: HomeComponent): Map<String, BasketItem> =
        vm.cartRepository.basket.value?.let { basket ->
            basket.basketItems.associateBy { it.productId }
        } ?: emptyMap()

    /**
     * The auth state is stored before loadUserState runs. A false result leads to the failure
     * check.
     */
    suspend fun onAuthEvent(event: AuthState) {
        viewModel.cartState.value = event
        if (!viewModel.loadUserState(event)) {
            // Show the failure state only when no home content has been loaded
            if (viewModel.storeState.value?.pageHeaderComponents == null &&
                viewModel.storeState.value?.pageFooterComponents == null
            ) {
                viewModel.ncUiState.update { FailureState(ReloadState.FAILED, !viewModel.configRepository.value.searchDisabled) }
            }
        }
    }
}
