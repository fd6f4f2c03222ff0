package shop

import app.logging.LogSystem
import app.logging.LogTags
import app.constructor.RendavoEventTracker

/**
 * Failures are swallowed and logged, so a lost rec click never propagates to the caller.
 */
suspend fun reportClick(owner: DefaultProductComponent, productId: String) {
    try {
        ((owner.getRendavo() as RendavoEventTracker).sendRecClick(arrayOf(productId)))
    } catch (throwable: Throwable) {
        LogSystem.logger.e(LogTags.rendavo, "RendavoHelper: Failed to report rec click", null)
    }
}
