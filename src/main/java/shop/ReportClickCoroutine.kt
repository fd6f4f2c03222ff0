/*
 * Reports a recommendation click for one product, logging an error instead of propagating any
 * failure.
 */
package shop

import app.logging.LogSystem

suspend fun reportClick(owner: ShopRootState, productId: String) {
    try {
        owner.rendavoTracker.value.sendRecClick(arrayOf(productId))
    } catch (throwable: Throwable) {
        LogSystem.logger.error("RendavoHelper: Failed to report rec click")
    }
}
