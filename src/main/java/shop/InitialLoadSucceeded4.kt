/*
 * Immutable UI state holding loaded shop products plus the current reload state, printed under a
 * shorter name.
 */
package shop

import app.util.UiState as LinkAdapter2
import app.components.ShopProduct

data class InitialLoadSucceeded4(
    val shopItems: List<ShopProduct>,
    val reloadState: ReloadState2,
) : LinkAdapter2() {
    /**
     * The printed name drops the class suffix, so logs show "InitialLoadSucceeded(...)".
     */
    override fun toString(): String = "InitialLoadSucceeded(shopItems=$shopItems, reloadState=$reloadState)"
}
