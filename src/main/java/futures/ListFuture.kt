package futures

import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/**
 * CameraX's list future (package-private there) under the name its callers build it by: the values of the futures,
 * in order. When all must succeed, one failure fails the list; otherwise a failed future gives null in its place.
 * Its callbacks run on the direct executor, as CameraX's own do.
 */
@Suppress("UNUSED_PARAMETER")
fun <V> ListFuture(futures: List<ListenableFuture<out V>>, allMustSucceed: Boolean, executor: Executor): ListenableFuture<List<V>> =
    if (allMustSucceed) Futures.allAsList(futures) else Futures.successfulAsList(futures)
