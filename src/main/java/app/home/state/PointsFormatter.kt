package app.home.state

import java.text.NumberFormat
import java.util.Locale

/** A member's points as the rewards texts show them, grouped (1,250). */
class PointsFormatter(private val points: Int) : () -> String {
    override fun invoke(): String = NumberFormat.getIntegerInstance(Locale.US).format(points)
}

/** Formats a points expiration date for the rewards texts. */
typealias ExpirationDateFormatter = (datetime.Timestamp?) -> Any?
