package co

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

/** kotlinx-datetime's date arithmetic under the coded names its readers call: [b] is the date [period] later. */
object x_2 {
    @JvmStatic
    fun b(date: LocalDate, period: DatePeriod): LocalDate = date.plus(period)
}

/** A period of [days] days (kotlinx-datetime's `DatePeriod(days = ...)`), as [x_2.b] adds it. */
fun b_2(days: Int): DatePeriod = DatePeriod(days = days)
