package app.basket

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

/** Today's date on the device's clock and time zone: the day a shipping method's arrival range counts from. */
fun now(): LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())
