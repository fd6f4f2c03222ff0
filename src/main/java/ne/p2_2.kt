package ne

/** A RUM event's user (`app.model.Usr`), under the coded name the profile's parse uses. */
typealias p2_2 = app.model.Usr
