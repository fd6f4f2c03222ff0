/*
 * Reloads bottom-navigation recommendations into a web commerce pane and reports RELOADING, then
 * SUCCESS or FAILED, through the web commerce handler. The pane is captured before the load, and
 * the merge builds on that captured pane rather than on a fresh read.
 */
package shop

import app.support.updateState

internal class RecommendationLoadContinuation(private val owner: ShopComponent) {
    suspend operator fun invoke() {
        owner.handleWebCommerceAction(RecommendationReloadState.RELOADING)

        val currentData = owner.uiStateHolder.value.pane as? WebCommerceContent ?: return

        val items = owner.recommendationLoader.value.loadBottomNavigation()

        if (items != null) {
            // An empty filtered list counts as failure, so the pane is replaced by SectionForm.
            val shopItems = owner.findShopItems(items)
            if (shopItems.isNotEmpty()) {
                owner.uiStateHolder.updateState { a ->
                    a.copy(pane = currentData.loadedData(shopItems))
                }
                owner.handleWebCommerceAction(RecommendationReloadState.SUCCESS)
            } else {
                owner.uiStateHolder.updateState { a ->
                    a.copy(pane = SectionForm)
                }
                owner.handleWebCommerceAction(RecommendationReloadState.FAILED)
            }
        } else {
            // A null result leaves the pane untouched and only reports failure.
            owner.handleWebCommerceAction(RecommendationReloadState.FAILED)
        }
    }
}
