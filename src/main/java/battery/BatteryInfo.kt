package battery

import app.events.BatteryState

/**
 * A simple implementation of the [app.events.BatteryState] interface.
 *
 * @param batteryLevel the current battery level and a value in the range of `0.0..1.0`.
 * @param lowPowerMode a flag indicating whether or not power saving mode is active.
 */
internal data class BatteryInfo(
        val batteryLevel: Float?,
        val lowPowerMode: Boolean?
) : BatteryState {

}
