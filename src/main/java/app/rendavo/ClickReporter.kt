/*
 * Reports one recommendation click, carrying this click id, through the component's tracker as a
 * suspend block run in a coroutine scope. Any failure other than cancellation is logged at error
 * level and not rethrown.
 */
package app.rendavo

import app.constructor.RendavoEventTracker
import app.logging.LogConfig
import app.logging.LogLevel
import app.logging.LogSystem
import app.logging.LogTags
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class ClickReporter(
    private val manager: StorytellingLandingComponent,
    private val clickId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val tracker = manager.recTracker
            (tracker as RendavoEventTracker).sendRecClick(arrayOf(clickId))
        } catch (e: CancellationException) {
            // Rethrown so cancellation still ends the coroutine. Without this, the catch-all below
            // would swallow it and the caller would carry on.
            throw e
        } catch (e: Throwable) {
            val logger = LogSystem.logger
            val tag = LogTags.defaultTag
            val level = LogLevel.Error
            // Only logged when the configured minimum level lets errors through
            if ((logger.config as LogConfig).minLevel <= level) {
                logger.log(level, tag, "RendavoHelper: Failed to report rec click", e)
            }
        }
    }
}
