package co

/** The instant of the date-time library (the in-tree `datetime.Timestamp`), under the coded name its readers use. */
typealias t_2 = datetime.Timestamp
