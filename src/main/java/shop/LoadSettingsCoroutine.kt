/*
 * Loads the shop tab for the owner's entry id and content type uid, then stores it in the owner's
 * category state with content hidden.
 */
package shop

import app.support.TextLayoutUtils

class LoadSettingsCoroutine(private val owner: ShopCategoryComponent) {

    internal suspend fun run() {
        val result = (owner.lazyUserState.value as ShopTabLoader)
            .loadShopTab(owner.entryId, owner.contentTypeUid)

        TextLayoutUtils.updateState(owner.categoryState) {
            it.copy(category = result, contentVisible = false)
        }
    }
}
