package app.home.state

import app.constructor.RendavoEventTracker
import app.logging.LogSystem
import kotlinx.coroutines.CoroutineScope

/** Reports a click on a recommended product (its rec token) to the recommendation tracker. */
class ReportRecClickCoroutine(private val viewModel: HomeComponent, private val itemId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getKoin().get<RendavoEventTracker>().reportRecClick(itemId)
    }
}

internal suspend fun RendavoEventTracker.reportRecClick(itemId: String) {
    // Failures are logged and swallowed, so a failed report never reaches the caller.
    try {
        sendRecClick(arrayOf(itemId))
    } catch (e: Throwable) {
        LogSystem.logger.error("RendavoHelper: Failed to report rec click")
    }
}
