package datetime

import java.time.ZoneId
import java.time.ZoneOffset

/** A time zone of this datetime copy (kotlinx-datetime's TimeZone), on java.time's [zoneId]; [UTC] is the zero offset. */
class FixedOffsetZone(@JvmField val zoneId: ZoneId) {
    companion object {
        @JvmField
        val UTC = FixedOffsetZone(ZoneOffset.UTC)
    }
}
