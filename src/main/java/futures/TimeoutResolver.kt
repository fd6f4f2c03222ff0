package futures

import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Completes with the given future's result, or fails with a [TimeoutException] (and cancels that future) when it is
 * not done within [timeoutMillis].
 */
class TimeoutResolver<T>(
    private val future: ListenableFuture<T>,
    private val timeoutMillis: Long,
    private val scheduler: ScheduledExecutorService,
) : CallbackToFutureAdapter.Resolver<T> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<T>): Any {
        val timeout = scheduler.schedule({
            if (!future.isDone) {
                completer.setException(TimeoutException("Cannot complete surfaceList within $timeoutMillis"))
                future.cancel(true)
            }
        }, timeoutMillis, TimeUnit.MILLISECONDS)
        future.addListener({ timeout.cancel(true) }, { it.run() })
        Futures.propagate(future, completer)
        return "surfaceListWithTimeout"
    }
}
