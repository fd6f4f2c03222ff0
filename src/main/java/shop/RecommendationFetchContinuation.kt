/*
 * Reloads bottom-navigation recommendations into a delivery options pane and reports RELOADING,
 * then SUCCESS or FAILED, through the native commerce handler. Items are merged only if the pane
 * is still delivery options when they arrive. A null result reports failure and switches the view
 * state to the bag page.
 */
package shop

import app.support.updateState

internal class RecommendationFetchContinuation(private val owner: ShopComponent) {
    suspend operator fun invoke() {
        owner.handleNativeCommerceAction(RecommendationReloadState.RELOADING)

        // Without delivery options nothing is loaded; RELOADING was recorded only on a delivery options pane.
        if (owner.uiStateHolder.value.pane !is DeliveryOptionsConfig) return

        val items = owner.recommendationLoader.value.loadBottomNavigation()
        if (items != null) {
            owner.uiStateHolder.updateState { a ->
                (a.pane as? DeliveryOptionsConfig)?.let { current ->
                    a.copy(pane = current.loadedData(items))
                } ?: a
            }
            owner.handleNativeCommerceAction(RecommendationReloadState.SUCCESS)
        } else {
            owner.handleNativeCommerceAction(RecommendationReloadState.FAILED)
            owner.viewStateHolder.value = BagPageConfig
        }
    }
}
