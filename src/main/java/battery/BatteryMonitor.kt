/*
 * Reports battery level and power-save mode as BatteryInfo snapshots. Construction registers a
 * receiver for power-save mode changes and reads both initial values. getState re-reads the level
 * no more than once per 60 seconds and returns the cached value in between. reset unregisters the
 * receiver.
 */
package battery

import android.annotation.TargetApi
import android.content.Context
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager
import android.os.SystemClock
import app.events.BatteryState
import app.events.FrameTracker
import app.tasks.EventReceiver
import util.DataParserUtils
import java.util.concurrent.atomic.AtomicLong

@TargetApi(21)
internal class BatteryMonitor(applicationContext: Context) : FrameTracker {

    private val context = applicationContext
    internal val powerManager = applicationContext.getSystemService(Context.POWER_SERVICE) as? PowerManager
    private val batteryManager = applicationContext.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager

    private val refreshIntervalMs = 60_000
    private val lock = DataParserUtils(0)
    /**
     * Starts at construction time, because init has already read the level and the first refresh
     * is due 60 s later.
     */
    private val lastRefreshTime = AtomicLong(SystemClock.elapsedRealtime())

    // registered below for power save mode changes
    private val powerSaveReceiver = EventReceiver(this, 3)

    @Volatile
    internal var powerSaveMode: Boolean? = null

    @Volatile
    private var batteryLevel: Float? = null

    init {
        context.registerReceiver(powerSaveReceiver, IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))

        powerSaveMode = powerManager?.isPowerSaveMode
        batteryLevel = readBatteryLevel()
    }

    /**
     * Turns the capacity percent into a fraction, for example 57 becomes 0.57. Int.MIN_VALUE,
     * which means the property is unsupported, gives null, as does a missing BatteryManager.
     */
    private fun readBatteryLevel(): Float? {
        return batteryManager
                ?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                ?.takeIf { it != Int.MIN_VALUE }
                ?.let { it / 100f }
    }

    override fun reset() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException.
            // Ignoring it makes repeated reset calls harmless.
            context.unregisterReceiver(powerSaveReceiver)
        } catch (ignored: IllegalArgumentException) {
        }
    }

    override fun getState(): BatteryState {
        synchronized(this) {
            val currentTime = SystemClock.elapsedRealtime()
            // For example, with the last refresh at 100000 ms and now at 150000 ms, the gap is
            // 50000, which is less than 60000, so the cached level is returned.
            if (currentTime - refreshIntervalMs >= lastRefreshTime.get()) {
                lastRefreshTime.set(currentTime)

                // A failed read keeps the earlier level instead of clearing it.
                readBatteryLevel()?.let {
                    batteryLevel = it
                }
            }

            return BatteryInfo(batteryLevel, powerSaveMode)
        }
    }

}
