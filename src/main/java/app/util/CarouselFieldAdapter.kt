package app.util

import datetime.DateTime
import datetime.FixedOffsetZone
import datetime.Timestamp

/** The datetime copy's conversions (kotlinx-datetime's toLocalDateTime) under the name their callers give them. */
object CarouselFieldAdapter {
    /** The date and time that [instant] shows in [zone]. */
    @JvmStatic
    fun toLocalDateTime(instant: Timestamp, zone: FixedOffsetZone): DateTime =
        DateTime(java.time.LocalDateTime.ofInstant(instant.value, zone.zoneId))
}

/** [CarouselFieldAdapter.toLocalDateTime] as an extension, the form the rewards screens call. */
fun Timestamp.toLocalDateTime(zone: FixedOffsetZone): DateTime = CarouselFieldAdapter.toLocalDateTime(this, zone)
