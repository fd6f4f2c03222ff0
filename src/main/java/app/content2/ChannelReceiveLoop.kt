/*
 * Copies a byte channel into a writer's channel until it is done, and cancels the observing job if
 * the copy fails.
 */
package app.content2

import app.coroutines.ScopeCancel
import app.response.ChannelJob
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.copyTo
import java.util.concurrent.CancellationException

// Copies the source channel into the writer's channel, cancelling the observer on failure.
internal class ChannelReceiveLoop(
    private val source: Any,
    private val observer: ChannelJob
) : suspend (WriterScope) -> Unit {

    override suspend fun invoke(scope: WriterScope) {
        try {
            val readChannel = source as ByteReadChannel
            readChannel.copyTo(scope.channel, Long.MAX_VALUE)
        } catch (cause: CancellationException) {
            ScopeCancel.cancel(observer, cause)
            throw cause
        } catch (cause: Throwable) {
            // Any other failure is wrapped in a cancellation carrying the message "Receive failed"
            // and the original cause. Both branches rethrow, so the writer coroutine fails too.
            ScopeCancel.cancel(observer, ScopeCancel.cancellation("Receive failed", cause))
            throw cause
        }
    }
}
