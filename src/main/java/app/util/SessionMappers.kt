/*
 * Holds mapping helpers for sessions and a Compose helper for pull-to-refresh state. A Kind maps
 * to a TrackingType, and a JSON object maps to SessionData. Nested Deferred nodes are unwrapped by
 * two functions that call each other. rememberRefreshState converts its Dp defaults to pixels and
 * keeps one OverscrollState per coroutine scope. After each recomposition it resets the drag and
 * updates the anchors.
 */
package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Deferred
import app.model.SessionData
import app.nodes.SortableNode
import app.overscroll.OverscrollDefaults
import app.overscroll.OverscrollState
import app.tracking.TrackingType
import app.types.Kind
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope

object SessionMappers {

    /**
     * Converts a [Kind] to the matching [TrackingType].
     */
    fun Kind.toTrackingType(): TrackingType = when (ordinal) {
        // The mapping goes by declaration position (ordinal 0 to INV, 1 to IN, 2 to OUT), so
        // reordering Kind changes the result. Any other ordinal throws.
        0 -> TrackingType.INV
        1 -> TrackingType.IN
        2 -> TrackingType.OUT
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Parses a [SessionData] from a JSON object; only format version 2 is accepted.
     */
    fun parseSessionConfig(jsonObject: JsonObject): SessionData {
        return try {
            // There is no safe call here, so a missing format_version makes asLong throw
            // NullPointerException, which the catch below rewraps.
            val formatVersion = jsonObject.get("format_version").asLong
            val session = jsonObject.get("session")?.asJsonObject?.let { SessionParsers.parseSession(it) }
            val configuration = jsonObject.get("configuration")?.asJsonObject?.let { ProductFeatures.parseConfiguration(it) }
            val browserSdkVersion = jsonObject.get("browser_sdk_version")?.asString
            val sdkName = jsonObject.get("sdk_name")?.asString
            // The version is checked only after every field is parsed. Any value other than 2
            // throws IllegalStateException, which is rethrown as JsonParseException.
            check(formatVersion == 2L)

            SessionData(
                session,
                configuration,
                browserSdkVersion,
                sdkName
            )
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Dd", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Dd", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Dd", e)
        }
    }

    fun Deferred.unwrapDeferred(): SortableNode {
        // Together with unwrapIfDeferred this peels one Deferred layer per call until it reaches a
        // node that is not Deferred.
        return this.get().unwrapIfDeferred()
    }

    fun SortableNode.unwrapIfDeferred(): SortableNode {
        return if (this is Deferred) {
            unwrapDeferred()
        } else {
            this
        }
    }

    /**
     * Remembers the [OverscrollState] that is used to determine the overscroll effect and to
     * trigger the refresh, using [OverscrollDefaults.RefreshThreshold] and
     * [OverscrollDefaults.RefreshingOffset].
     *
     * @param isRefreshing whether the layout is currently in the refreshing state
     * @param onRefresh the action to perform for the refreshing (e.g. a network call)
     */
    @Composable
    fun rememberRefreshState(
        isRefreshing: Boolean,
        onRefresh: () -> Unit,
    ): OverscrollState {
        val refreshThreshold: Dp = OverscrollDefaults.RefreshThreshold
        val refreshingOffset: Dp = OverscrollDefaults.RefreshingOffset
        // A threshold that is zero or negative throws IllegalArgumentException during composition.
        require(refreshThreshold > 0.dp) {
            "The refresh trigger must be greater than zero!"
        }

        val scope: CoroutineScope = rememberCoroutineScope()

        // Wrapping the callback lets the remembered state always call the latest onRefresh without
        // being rebuilt.
        val onRefreshState: State<() -> Unit> = rememberUpdatedState(onRefresh)

        val refreshThresholdPx: Float
        val refreshingOffsetPx: Float
        // Pixels come from the current density; for example, 80.dp at density 2 gives 160f.
        LocalDensity.current.run {
            refreshThresholdPx = refreshThreshold.toPx()
            refreshingOffsetPx = refreshingOffset.toPx()
        }

        // The state is keyed only on scope, so the pixel values passed here are captured once.
        // Later density changes reach the state only through setAnchors below.
        val state: OverscrollState = remember(scope) {
            OverscrollState(
                scope,
                onRefreshState,
                refreshingOffsetPx,
                refreshThresholdPx
            )
        }

        // This runs after every successful recomposition, so it sees the current isRefreshing.
        SideEffect {
            if (isRefreshing) {
                // On refreshing change, reset the dragPercentage
                if (state.dragPercentage != 0f) state.dragPercentage = 0f
            }

            // While refreshing, dragPercentage was just reset, so the anchors are always refreshed
            // then.
            if (state.dragPercentage == 0f) {
                // Only adjust the anchors when not dragging
                state.setAnchors(refreshingOffsetPx, refreshThresholdPx)
            }
        }

        return state
    }

}
