package co

/** The calendar date of kotlinx-datetime, under the coded name its readers use (a shipping method's arrival days). */
typealias w_2 = kotlinx.datetime.LocalDate
