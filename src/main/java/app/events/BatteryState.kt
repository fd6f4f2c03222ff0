package app.events

/** What a battery reading holds, as the battery monitor hands it on (battery.BatteryInfo). */
interface BatteryState
