package app.birthday

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.color.Color2
import app.theme.toColor
import kotlin.math.roundToInt

/** The rating row as the birthday rating lambda (`RatingContent`) calls it. */
object RatingComposables {
    /**
     * [title], then five stars, as many filled as [rating] (out of 5) rounds to, in [starColor], then [subtitle];
     * where [showValue], the rating's value follows the stars.
     */
    @Composable
    @JvmStatic
    fun render(title: String, rating: Double, starColor: Color2, showValue: Boolean, subtitle: String) {
        Column {
            Text(title)
            Row {
                repeat(5) { star -> Text(if (star < rating.roundToInt()) "★" else "☆", color = starColor.toColor()) }
                if (showValue) Text(" " + String.format(java.util.Locale.US, "%.1f", rating))
            }
            Text(subtitle)
        }
    }
}
