package datetime

/** A date and time of day in some zone (kotlinx-datetime's LocalDateTime), on java.time's [value]. */
class DateTime(@JvmField val value: java.time.LocalDateTime)
