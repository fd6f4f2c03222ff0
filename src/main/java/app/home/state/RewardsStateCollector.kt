package app.home.state

import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind picks the job: 0 reacts to basket changes, 1 stores a loading flag, 2 handles new home
 * content, anything else treats the value as an AuthEvent.
 */
class RewardsStateCollector(private val viewModel: HomeComponent, private val kind: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 ignores the emitted value and reads the current home content instead.
                val homeContent = viewModel.storeState.value
                if (homeContent != null) {
                    val modularBlockData = homeContent.recommendations

                    modularBlockData.forEach {
                        if (it.contentType == ModularBlockType.RECOMMENDATION_PERSONALIZATION_CAROUSEL) {
                            (it.modularBlockContent as? RecommendationPersonalizationCarousel)?.let { carousel ->
                                viewModel.updateCartItems(carousel, buildBasketMap(viewModel))
                            }
                        }
                    }
                }
            }

            1 -> {
                // The emitted value must be a Boolean here, or the cast throws.
                val isReviewVisible: Boolean = value as Boolean
                viewModel.loadingFlag.value = isReviewVisible
            }

            2 -> {
                // Content is applied only when both header and footer lists are non-empty;
                // otherwise the state is left as it is.
                val homeContent = value as HomeContent?
                if (homeContent != null
                    && homeContent.pageHeaderComponents.isNotEmpty()
                    && homeContent.pageFooterComponents.isNotEmpty()
                ) {
                    val component = viewModel
                    val recommendations: List<ModularBlockData> =
                        homeContent.recommendations

                    recommendations.forEach { block ->
                        if (block.contentType == ModularBlockType.RECOMMENDATION_PERSONALIZATION_CAROUSEL) {
                            // A non-null content that is not a
                            // RecommendationPersonalizationCarousel throws here, unlike kind 0,
                            // which skips it.
                            block.modularBlockContent?.let { content ->
                                val basketMap = buildBasketMap(component)
                                val carousel = content as RecommendationPersonalizationCarousel
                                component.personalizationCarousel = carousel
                                // The cart update runs once per item that shows an add-to-bag
                                // button, and never when the basket is empty.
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
                    updateState(component.scope) { component.contentState(homeContent) }
                }
            }

            else -> onAuthEvent(value as AuthEvent)
        }
    }

    /**
     * Keyed by productId; items sharing a productId collapse to the last one, and a missing basket
     * gives an empty map.
     */
    private fun buildBasketMap(vm: HomeComponent): Map<String?, BasketItem> =
        (vm.checkoutRepository() as CheckoutRepository).uiState.value?.let { basket ->
            basket.basketItems.associateBy { it.productId }
        } ?: emptyMap()

    /**
     * Every event is published first; the failure state is shown only when the handler returns
     * false.
     */
    suspend fun onAuthEvent(event: AuthEvent) {
        viewModel.authEvents.value = event
        if (!viewModel.handleAuthEvent(event)) {
            // Show the failure state only when no home content has been loaded
            if (viewModel.storeState.value?.pageHeaderComponents == null &&
                viewModel.storeState.value?.pageFooterComponents == null
            ) {
                updateState(viewModel.scope, RewardsActions(viewModel, 0))
            }
        }
    }
}
