/*
 * Records where touch-downs happen, per session key, for each activity that starts. It wraps the
 * activity's window callback when the activity starts, so touch events reach recordTouch, and it
 * removes the wrapper when the activity stops. recordTouch runs on the scope's thread pool and
 * updates the point lists in touchData under the eventFlow mutex. For each list it changes, it
 * restarts the 30-second timer, then passes at most one new state to updateState.
 */
package app.timer

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import app.session4.SessionHolder
import com.adobe.marketing.mobile.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Date
import java.util.Timer
import java.util.concurrent.Executors

object TouchTracker : Application.ActivityLifecycleCallbacks {
    var session: SessionHolder? = null
    var active = false
    var timer: Timer? = null
    var job: Sn.k? = null
    val touchData = j_2(6)
    val scope = CoroutineScope(Executors.newFixedThreadPool(5).asCoroutineDispatcher())
    private val eventFlow = Mutex()
    override fun onActivityCreated(p0: Activity, p1: Bundle?) {

    }

    override fun onActivityStarted(p0: Activity) {
        // The non-null assertion throws if the window has no callback; the existing callback
        // becomes the wrapper's delegate, so all events still reach it.
        val wrapper = WindowCallbackWrapper(p0.window.callback!!)

        p0.window.run {
            callback = wrapper
        }
    }

    override fun onActivityResumed(p0: Activity) {


    }

    override fun onActivityPaused(p0: Activity) {

    }

    override fun onActivityStopped(p0: Activity) {
        // The callback is restored only if the wrapper is still installed, so a callback that
        // other code set afterwards is left alone.
        if (p0.window.callback is WindowCallbackWrapper) {
            val wrapper = p0.window.callback as WindowCallbackWrapper
            p0.window.callback = wrapper.delegate
        }
    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {

    }

    override fun onActivityDestroyed(p0: Activity) {

    }

    // Appends the touch to every tracked list, keeping at most the last 10 points per list
    suspend fun recordTouch(event: MotionEvent) {
        try {
            var newState: VideoItem? = null
            eventFlow.withLock {
                val touches = touchData.b as HashMap<String, ArrayList<TouchPoint>>
                for (s in touches.keys) {
                    // Each key has its own try, so a failing list, such as a missing entry making
                    // !! throw, skips only that key.
                    try {
                        val scr = touches[s]!!
                        // A point equal to the list's last point is skipped, e.g. last (120, 40)
                        // and a new down at 120.6, 40.2 truncates to (120, 40) and adds nothing.
                        if (scr.isEmpty() || scr.last().let {
                                it.x != event.x.toInt() || it.y != event.y.toInt()
                            }) {
                            scr.add(
                                TouchPoint(
                                    x = event.x.toInt(),
                                    y = event.y.toInt(),
                                    offset = Date().time.minus(SessionHolder.startTime.time).toInt(),
                                    time = event.eventTime
                                )
                            )

                            // After the add a list holds at most 11 points, so cnt is 0 or 1: with
                            // 11 the oldest is removed, leaving 10.
                            val cnt = maxOf(scr.size - 10, 0)
                            repeat(cnt) {
                                scr.removeAt(0)
                            }
                            touches[s] = scr

                            restartTimer()
                            // newState is shared across keys, so the last changed key decides; a
                            // full list stays at 10, so each later new point asks for
                            // CAPACITY_IS_FULL again.
                            if (scr.size == 1) {
                                newState = VideoItem.RECEIVED_FIRST_TOUCH
                            }
                            if (scr.size == 10) {
                                newState = VideoItem.CAPACITY_IS_FULL
                            }

                        }
                    } catch (_: Exception) {
                    }
                }
            }
            newState?.let { updateState(it) }
        } catch (_: Exception) {
        }

    }

    /**
     * Cancels any earlier timer and schedules SessionTimerTask(0) after 30000 ms and then every
     * 30000 ms, so each recorded touch pushes the next firing back a full 30 s; on failure timer
     * stays null.
     */
    fun restartTimer() {
        try {
            timer?.cancel()
        } catch (_: Exception) {
        }
        timer = null
        try {
            val nt = Timer()
            timer = nt
            nt.schedule(
                SessionTimerTask(0),
                30000L,
                30000L
            )
        } catch (_: Exception) {
            timer = null
        }
    }

    /**
     * Locks on the TouchTracker object, so one transition applies at a time; a value equal to the
     * current state does nothing, and from RECEIVED_FIRST_TOUCH a later CAPACITY_IS_FULL is
     * dropped too.
     */
    @Synchronized
    fun updateState(value: VideoItem) {
        val curr = touchData.a as VideoItem
        if (curr != value) {
            // Once a touch was received, the only allowed transition is back to WAITING_FOR_TOUCHES
            if (value != VideoItem.WAITING_FOR_TOUCHES) {
                when (curr) {
                    VideoItem.NOT_SENT_SESSION -> {

                    }

                    VideoItem.WAITING_FOR_TOUCHES -> {
                        when (value) {
                            VideoItem.NOT_SENT_SESSION -> {

                            }

                            VideoItem.WAITING_FOR_TOUCHES -> {
                                return
                            }

                            VideoItem.RECEIVED_FIRST_TOUCH -> {

                            }

                            VideoItem.CAPACITY_IS_FULL -> {

                            }
                        }
                    }

                    VideoItem.RECEIVED_FIRST_TOUCH -> {
                        return
                    }

                    VideoItem.CAPACITY_IS_FULL -> {
                        return
                    }
                }
            }

            when (value) {
                VideoItem.NOT_SENT_SESSION -> {

                }

                VideoItem.WAITING_FOR_TOUCHES -> {
                    Handler(Looper.getMainLooper()).post {
                    }
                }

                VideoItem.RECEIVED_FIRST_TOUCH -> {
                    Handler(Looper.getMainLooper()).post {
                    }
                }

                VideoItem.CAPACITY_IS_FULL -> {
                    Handler(Looper.getMainLooper()).post {
                    }
                }
            }

            touchData.a = value
        }
    }
}
