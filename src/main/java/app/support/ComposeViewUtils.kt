/*
 * Collects small UI and serialization helpers that share no state. Two composables pass a
 * confirmation state or an ineligible-zip section on to other composables. A View extension pads a
 * view so its content clears chosen rounded corners, using the view's current width and height. A
 * converter turns a string-keyed map into an org.json object and writes date and time values as
 * ISO-8601 text.
 */
package app.support

import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.confirmation.ConfirmationState
import app.confirmation.ConfirmationStateAction
import app.confirmation.ConfirmationStateError
import app.confirmation.IneligibleZipRootComponent
import app.tracking.Iso8601Formats
import app.view.OnPreDrawListener
import java.lang.ref.WeakReference
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone
import kotlin.math.sin
import org.json.JSONArray
import org.json.JSONObject

@Composable
fun renderItem(
    state: ConfirmationState
) {
    // A state that is neither of these two subtypes matches no branch, so nothing is emitted for
    // it.
    when (state) {
        is ConfirmationStateAction -> {
            ActionButton(action = state.action, null)
        }
        is ConfirmationStateError -> {
            ImageCard(error = state.error)
        }
    }
}
@Composable
fun renderSection(
    section: IneligibleZipRootComponent,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes on the Surface, which then fills the width and is padded by the
    // system bar insets. The inner content gets a fresh Modifier, so the caller's modifier is not
    // applied a second time.
    Surface(
        modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.systemBars),
    ) {
        IneligibleZipContent(section = section, modifier = Modifier)
    }
}

/**
 * Adds padding so content stays inside the rounded corners selected in [which]:
 * 1 top-left, 2 top-right, 4 bottom-right, 8 bottom-left.
 */
fun View.setCornerPadding(dp: Float, which: Int) {
    // A width of 0 registers a pre-draw listener with a weak reference to the view and the same
    // arguments. The code below still runs: side becomes 0, so this pass adds no padding.
    if (width == 0)
        viewTreeObserver.addOnPreDrawListener(
            OnPreDrawListener(WeakReference(this), dp, which)
        )
    val radius = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
    // The radius is capped at half the shorter side. For a 100x40 px view, side is 20, so a 32 px
    // radius (16 dp at density 2) is reduced to 20.
    val side = ((if (height > width) width else height) / 2).toFloat()
    val radiusCircle = radius.coerceAtMost(side)
    val degree45 = sin(Math.toRadians(45.0)).toFloat() * radiusCircle
    // The inset is the gap between the corner and the point of the arc at 45 degrees. With
    // radiusCircle 20, that is round(20 - 14.14) = 6 px.
    val squareSide = Math.round(radiusCircle - degree45)
    // Each side takes the inset when either of its two corners is selected. For example, which = 3
    // (top-left + top-right) gives left 6, top 6, right 6 and bottom 0.
    val insetLeft = if ((which and 1) == 1 || (which and 8) == 8)
        squareSide
    else 0
    val insetTop = if ((which and 1) == 1 || (which and 2) == 2)
        squareSide
    else 0
    val insetRight = if ((which and 2) == 2 || (which and 4) == 4)
        squareSide
    else 0
    val insetBottom = if ((which and 4) == 4 || (which and 8) == 8)
        squareSide
    else 0
    // The insets are added to the existing padding, so each further call stacks more padding.
    setPadding(
        paddingLeft + insetLeft,
        paddingTop + insetTop,
        paddingRight + insetRight,
        paddingBottom + insetBottom
    )
}

/**
 * Converts [payload] to a [JSONObject]; nested maps become objects, collections and arrays
 * become arrays, and date and time values are written as ISO-8601 strings.
 */
fun toJsonObject(payload: Map<String, Any?>): JSONObject {
    val obj = JSONObject()
    for ((key, value) in payload) {
        // Types not listed here pass through unchanged. A null value goes to put, which on
        // JSONObject removes the key rather than storing it.
        val jsonValue = when (value) {
            is Map<*, *> -> toJsonObject(value as Map<String, Any>)
            is Collection<*> -> JSONArray(value)
            is Array<*> -> JSONArray(value)
            is Date -> Iso8601Formats.formatIso8601.run {
                // The time zone is set to UTC on the formatter before formatting the Date.
                timeZone = TimeZone.getTimeZone("UTC")
                format(value)
            }
            is ZonedDateTime -> Iso8601Formats.formatIso8601
                .run { value.format(DateTimeFormatter.ISO_INSTANT) }
            is LocalDateTime -> Iso8601Formats.formatIso8601.run {
                // The local date-time is read as a UTC wall-clock time.
                value.atOffset(ZoneOffset.UTC)
                    .format(DateTimeFormatter.ISO_INSTANT)
            }
            is LocalDate -> Iso8601Formats.formatIso8601.run {
                // A date becomes midnight UTC, so its text ends in T00:00:00Z.
                value.atStartOfDay(ZoneOffset.UTC)
                    .format(DateTimeFormatter.ISO_INSTANT)
            }
            is LocalTime -> Iso8601Formats.formatIso8601.run {
                // A time has no date or zone and is written in its own ISO form, for example
                // 09:30.
                value.toString()
            }
            is Instant -> Iso8601Formats.formatIso8601.run {
                // Instant.toString already gives ISO-8601 text in UTC.
                value.toString()
            }
            else -> value
        }
        obj.put(key, jsonValue)
    }
    return obj
}
