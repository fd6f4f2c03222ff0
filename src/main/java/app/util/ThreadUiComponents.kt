/*
 * Groups independent helpers: a Compose row for a demo list, pager offset arithmetic, Gson parsing
 * into a Thread model, and a builder for a future that gathers surfaces from CameraX deferrable
 * surfaces. The functions share no state and need no call order. In the future builder, each
 * surface future feeds one merged future, which a timeout stage and then a final stage wrap in
 * turn.
 */
package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.camera.core.impl.DeferrableSurface
import app.melrivo.DemoItem
import app.melrivo.DemoScreen
import app.theme.DesignSystem
import border.bottomBorder
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import androidx.camera.core.impl.utils.executor.CameraXExecutors as ExecutorProvider
import androidx.camera.core.impl.utils.futures.Futures
import futures.ListFuture
import futures.TimeoutResolver
import com.google.common.util.concurrent.ListenableFuture
import com.datadog.android.rum.model.ErrorEvent.Thread
import resolver.SurfaceListResolver
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.Executor
import kotlin.math.roundToLong

object ThreadUiComponents {
    /**
     * A clickable row for the demo list: the item's title with a trailing arrow.
     */
    @Composable
    fun BottomBorderThreadRow(item: DemoItem) {
        // Modifier order matters: height comes before padding, so the 8dp padding is taken from
        // the 50dp rather than added to it, and clickable comes last, so the tap target is only
        // the padded inner area.
        Row(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .padding(8.dp)
                .bottomBorder(1, Color.Black)
                .clickable(onClick = item.navigationHandler),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(item.name)
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "detail")
        }
    }

    /**
     * Absolute scroll offset of the pager: whole pages plus the rounded offset within the current page.
     */
    fun pageOffsetPx(state: PagerState): Long {
        // Worked case: currentPage 2 with v() of 100 gives 200, and a fraction of 0.25 adds 25 for
        // 225; a fraction of -0.25 subtracts 25 instead, giving 175.
        val page = state.currentPage.toLong() * state.v()
        val frac = (state.currentPageOffsetFraction * state.v()).roundToLong()
        return frac + page
    }

    /**
     * Reads a Thread from its JSON form.
     */
    fun parseThread(json: JsonObject): Thread {
        // A missing required key makes get return null, so the following accessor throws
        // NullPointerException. That exception and the other caught ones are rethrown as
        // JsonParseException with the cause kept.
        return try {
            val name = json.get("name").asString
            val isCrashed = json.get("crashed").asBoolean
            val stack = json.get("stack").asString
            // Only state is optional: the safe call yields null when the key is absent.
            val threadState = json.get("state")?.asString
            Thread(name, isCrashed, stack, threadState)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Thread", e)
        } catch (e: java.lang.NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Thread", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Thread", e)
        }
    }

    /**
     * Collects the surfaces of the given deferrable surfaces, giving up after 5 seconds.
     */
    fun createThreadFlow(
        contexts: List<DeferrableSurface>,
        executor: Executor,
        scheduler: ScheduledExecutorService
    ): ListenableFuture<*> {
        // Each surface future is wrapped so that cancelling a later stage does not cancel the
        // surface's own future.
        val contextFlows = contexts.map { Futures.nonCancellationPropagating(it.getSurface()) }
        val merged = ListFuture(ArrayList(contextFlows), false, ExecutorProvider.directExecutor())
        // The timeout stage wraps the merged list, and the final stage wraps the timeout future
        // together with the original surfaces and the given executor.
        val time = CallbackToFutureAdapter.getFuture(TimeoutResolver(merged, 5000L, scheduler))
        return CallbackToFutureAdapter.getFuture(SurfaceListResolver(time, executor, contexts))
    }
}
