/*
 * Implements a two-argument function whose kind selects one of twelve behaviours: rendering a
 * composable block, forwarding screen, action and error events to UAirship, the RUM monitor or a
 * logging tracker, building analytics records for a tracker's sink, launching a gesture coroutine,
 * and settling a pull-to-refresh release. Only kind 0 reads the second argument. Every branch
 * returns Unit except the last, which returns the consumed velocity as a Float.
 */
package app.gesture

import androidx.compose.foundation.gestures.h1_2
import androidx.compose.foundation.gestures.j1_2
import app.analytics.ActionRecord
import app.analytics.ScreenRecord
import app.coroutines.CoroutineLauncher
import app.events.ActionEvent
import app.events.ErrorEvent
import app.events.ScreenEvent
import app.events.TrackingEvent
import app.geometry.PackedOffset
import app.refresh.AnimateDistanceBlock
import app.refresh.RefreshState
import app.rum2.InteractionType
import app.rum.RumRegistry
import app.runtime.UiComposer
import app.trackers.AnalyticsTracker
import app.tracking.LoggingTracker
import com.urbanairship.UAirship
import kotlin.jvm.internal.a_2

class CaseDispatcher(
    i1: Int,
    o: Any?,
    c1: Class<*>?,
    s1: String?,
    s2: String?,
    i2: Int,
    @JvmField val kind: Int
) : a_2(i1, i2, c1, o, s1, s2), (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?): Any? {
        // Kinds 0, 5, 6 and 10 and the default branch each cast the inherited a to a different
        // type, so kind and that value must match.
        when (kind) {
            0 -> {
                val composer = o as UiComposer
                val intValue = (o1 as Number).toInt()
                (this.a as ComposableBlock).render(composer, intValue)
                return Unit
            }
            1 -> {
                val event = o as ScreenEvent
                UAirship.g().f.g(event.name)
                return Unit
            }
            2 -> {
                val event = o as ActionEvent
                RumRegistry.monitor().addUserAction(InteractionType.CLICK, event.name, event.attributes)
                return Unit
            }
            3 -> {
                val event = o as ScreenEvent
                val monitor = RumRegistry.monitor()
                val name = event.name
                // The event name serves as both the view key and its name.
                monitor.startView(name, name, event.attributes)
                return Unit
            }
            4 -> {
                val event = o as ErrorEvent
                val monitor = RumRegistry.monitor()
                val throwable = event.throwable
                val attributes = event.attributes
                monitor.addError(2, event.message, throwable, attributes)
                return Unit
            }
            5 -> {
                val event = o as ActionEvent
                val tracker = this.a as AnalyticsTracker
                // toMutableMap copies the attributes, so the defaults go into the copy and the
                // event's own map is left as it was; with no sink the record is dropped.
                val map = event.attributes.toMutableMap()
                tracker.addDefaultAttributes(map)
                val record = ActionRecord(event.name, map)
                val sink = tracker.sink
                if (sink != null) {
                    sink.accept(record)
                }
                return Unit
            }
            6 -> {
                val event = o as ScreenEvent
                val tracker = this.a as AnalyticsTracker
                val map = event.attributes.toMutableMap()
                tracker.addDefaultAttributes(map)
                val record = ScreenRecord(event.name, map)
                val sink = tracker.sink
                if (sink != null) {
                    sink.accept(record)
                }
                return Unit
            }
            7 -> {
                // Kinds 7, 8 and 9 behave identically.
                LoggingTracker.log(o as TrackingEvent)
                return Unit
            }
            8 -> {
                LoggingTracker.log(o as TrackingEvent)
                return Unit
            }
            9 -> {
                LoggingTracker.log(o as TrackingEvent)
                return Unit
            }
            10 -> {
                val offset = (o as PackedOffset).packedValue
                val gestureNode = this.a as j1_2
                CoroutineLauncher.launch(gestureNode.l.d(), null, null, h1_2(gestureNode, offset, null), 3)
                return Unit
            }
            else -> {
                // Release of a pull: triggers the refresh past the threshold and returns the consumed velocity
                val floatValue = (o as Number).toFloat()
                val state = this.a as RefreshState
                val refreshing = state.isRefreshing()
                var f = 0.0f
                // While a refresh is running nothing changes and 0 is returned.
                if (!refreshing) {
                    // The comparison is strict, so a distance exactly at the threshold does not
                    // start a refresh.
                    if (state.adjustedDistancePulled() > state.threshold.getFloatValue()) {
                        (state.onRefreshState.getValue() as Function0<*>).invoke()
                    }
                    val animation = AnimateDistanceBlock(state, 0.0f, null)
                    CoroutineLauncher.launch(state.scope, null, null, animation, 3)
                    val distance = state.distancePulled
                    // Velocity counts as consumed only when something was pulled and it is not
                    // negative: distance 40 with velocity 500 returns 500, with -300 returns 0,
                    // and distance 0 returns 0. The distance is read before it is reset.
                    f = if (distance.getFloatValue() == 0.0f || floatValue < 0.0f) 0.0f else floatValue
                    distance.setFloatValue(0.0f)
                }
                return f
            }
        }
    }
}
