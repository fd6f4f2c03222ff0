package resolver

import android.view.Surface
import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/**
 * Completes with the surfaces of the given deferrable surfaces that came (those that failed left out), or with an
 * empty list when the surfaces as a whole did not come in time; cancelling it cancels the wait.
 */
class SurfaceListResolver(
    private val surfaces: ListenableFuture<out List<Surface?>>,
    private val executor: Executor,
    private val deferrableSurfaces: List<DeferrableSurface>,
) : CallbackToFutureAdapter.Resolver<List<Surface>> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<List<Surface>>): Any {
        completer.addCancellationListener({ surfaces.cancel(true) }, executor)
        surfaces.addListener({
            val result = try { surfaces.get().filterNotNull() } catch (e: Exception) { emptyList() }
            completer.set(result)
        }, executor)
        return "surfaceList of ${deferrableSurfaces.size}"
    }
}
