/*
 * Styles a logo TextView from UI property data, parses an Fcp timestamp out of a JSON object, and
 * retries an action up to three times with a minimum gap between attempts. The three functions
 * share no state.
 */
package app.util

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.lansano.otpublishers.headless.Internal.a_2
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.UIProperty.g_2
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.datadog.android.api.InternalLogger
import com.datadog.android.rum.model.ViewEvent.Fcp
import style.FontProperty

/**
 * Shows or hides the logo view and applies the summary title text style to it.
 */
fun applyLogoStyle(
    viewOtLogo: TextView,
    otConfiguration: OTConfiguration?,
    otpcuiProperty: g_2
) {
    // When j is false the view is only hidden; its colour, font and alignment are left as they
    // were.
    if (!otpcuiProperty.j) {
        viewOtLogo.visibility = View.GONE
        return
    }

    viewOtLogo.visibility = View.VISIBLE
    val summaryTitleDescription = otpcuiProperty.s

    // Color.parseColor throws IllegalArgumentException for an unrecognised colour string, and the
    // cast fails if textColor is not a String.
    viewOtLogo.setTextColor(Color.parseColor(summaryTitleDescription.textColor as String))
    val fontProperty = summaryTitleDescription.fontProperty as FontProperty
    val fontSize = fontProperty.fontSize
    if (fontSize != null) {
        viewOtLogo.textSize = fontSize.toFloat()
    }
    val fontName = fontProperty.fontName
    // Typeface precedence: the configuration map's typeface when a_2.l(fontName) is false and a
    // configuration exists, otherwise fontFamily with the computed style, otherwise
    // setTypefaceStyle with that style.
    val otTypeFace = if (!a_2.l(fontName) && otConfiguration != null) {
        otConfiguration.getOtTypeFaceMap(fontName)
    } else {
        null
    }
    if (otTypeFace != null) {
        viewOtLogo.typeface = otTypeFace
    } else {
        val style = FontProperty.styleFor(viewOtLogo, fontProperty.fontTextStyle)
        if (!a_2.l(fontProperty.fontFamily)) {
            viewOtLogo.typeface = Typeface.create(fontProperty.fontFamily, style)
        } else {
            setTypefaceStyle(viewOtLogo, style)
        }
    }
    viewOtLogo.textAlignment = if (shouldAlignEnd(viewOtLogo.context)) {
        View.TEXT_ALIGNMENT_VIEW_END
    } else {
        View.TEXT_ALIGNMENT_CENTER
    }
}
fun JsonObject.parseFcpTimestamp(): Fcp {
    return try {
        // A missing or non-numeric timestamp field is rethrown as JsonParseException, as in the
        // Fbc parser.
        val timestamp = get("timestamp").asLong
        Fcp(
            timestamp = timestamp
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Fcp", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Fcp", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Fcp", e)
    }
}
fun retryWithTimeout(timeout: Long, internalLogger: InternalLogger, action: () -> Boolean) {
    // Starting one full timeout in the past lets the first attempt run at once.
    var now = System.nanoTime() - timeout
    var result = false
    var attempt = 1

    // Busy-waits until the timeout (in nanoseconds) has passed since the previous attempt.
    while (attempt <= 3 && !result) {
        if (System.nanoTime() - now >= timeout) {
            try {
                result = action()
            } catch (e: Exception) {
                result = false
                internalLogger.log(
                    InternalLogger.Level.ERROR,
                    listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                    { "Retried operation failed" },
                    e
                )
            }
            // The gap is measured from the end of the previous attempt, so with timeout 1_000_000
            // and an action taking 2 ms, attempts start at about 0, 3 and 6 ms; a thrown exception
            // counts as a failed attempt.
            now = System.nanoTime()
            attempt++
        }
    }
}
