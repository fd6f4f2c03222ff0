/*
 * Sets the page status to RELOADING, loads the cart, then sets SUCCESS or FAILED from the load
 * result.
 */
package app.cart

import app.bag.StateReducer
import app.guesthome.ReloadState as ReloadStatus
import app.support.TextLayoutUtils

class ReloadStatusUpdater(
    private val owner: DeliveryOptionsComponent,
) {
    suspend operator fun invoke() {
        val pageState = owner.pageState
        TextLayoutUtils.updateState(pageState, StateReducer(ReloadStatus.RELOADING, 2))
        val running = owner.reloadJob
        // While a reload job is still active, loadCart is skipped and the result counts as false,
        // so the status ends as FAILED.
        val loaded = if (running != null && running.isActive) false else owner.loadCart()
        TextLayoutUtils.updateState(pageState, StateReducer(if (loaded) ReloadStatus.SUCCESS else ReloadStatus.FAILED, 2))
    }
}
