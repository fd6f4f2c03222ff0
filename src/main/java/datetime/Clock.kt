package datetime

import java.time.ZoneId

/** The device's clock settings as this datetime copy names them (kotlinx-datetime's TimeZone.currentSystemDefault). */
object Clock {
    /** The device's current time zone. */
    @JvmStatic
    fun currentZone(): FixedOffsetZone = FixedOffsetZone(ZoneId.systemDefault())
}
