/*
 * Holds three unrelated helpers with no shared state: a composable that shows two centred
 * body-text lines under a spacer, a parser that builds a ViewEvent.Cellular from a Gson
 * JsonObject, and a lenient "%s" formatter. The composable reads density, theme and colours from
 * ProducerHelpers each time it composes. The other two are plain functions that can be called in
 * any order.
 */
package app.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.datadog.android.rum.model.ViewEvent
import app.support.ProducerHelpers
import app.support.StyledText
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.util.logging.Level
import java.util.logging.Logger

object TargetOfferComposables {
    @Composable
    fun DescriptionPair(first: String, second: String) {
        // Each chain below starts again from this empty Modifier, so the spacer's height and the
        // boxes' paddings never stack on one another.
        val modifier = Modifier
        Spacer(modifier.height(ProducerHelpers.currentLocalDensity().large))
        Box(
            modifier = modifier
                .fillMaxWidth(1.0f)
                .padding(top = ProducerHelpers.currentLocalDensity().medium),
            contentAlignment = Alignment.Center
        ) {
            // The text's small top padding comes inside the box's medium padding, so the gap above
            // each line is medium plus small.
            StyledText(
                first,
                modifier
                    .fillMaxWidth(1.0f)
                    .padding(top = ProducerHelpers.currentLocalDensity().small),
                ProducerHelpers.currentLocalTheme().body.copy(color = ProducerHelpers.currentLocalColors().text),
                TextAlign.Center
            )
        }
        Box(
            modifier = modifier
                .fillMaxWidth(1.0f)
                .padding(top = ProducerHelpers.currentLocalDensity().medium),
            contentAlignment = Alignment.Center
        ) {
            StyledText(
                second,
                modifier
                    .fillMaxWidth(1.0f)
                    .padding(top = ProducerHelpers.currentLocalDensity().small),
                ProducerHelpers.currentLocalTheme().body.copy(color = ProducerHelpers.currentLocalColors().text),
                TextAlign.Center
            )
        }
    }

    /**
     * If a key is missing, its field stays null. Any IllegalStateException, NumberFormatException
     * or NullPointerException raised while reading is rethrown as a JsonParseException that keeps
     * the cause; other exceptions pass through unchanged.
     */
    fun parseCellular(json: JsonObject): ViewEvent.Cellular {
        try {
            // get returns null for an absent key, and ?. then gives a null technology instead of
            // throwing.
            val technologyString: String? = json.get("technology")?.asString

            val carrierNameString: String? = json.get("carrier_name")?.asString

            return ViewEvent.Cellular(technologyString, carrierNameString)
        } catch (outOfRange: IllegalStateException) {
            throw JsonParseException(
                "Unable to parse json into type Cellular",
                outOfRange
            )
        } catch (outOfRange: NumberFormatException) {
            throw JsonParseException(
                "Unable to parse json into type Cellular",
                outOfRange
            )
        } catch (outOfRange: NullPointerException) {
            throw JsonParseException(
                "Unable to parse json into type Cellular",
                outOfRange
            )
        }
    }

    // Each "%s" takes the next argument; arguments left over are appended in brackets.
    fun formatTemplate(format: String, vararg params: Any?): String {
        // Each element of this array is overwritten in place with its string form before the
        // template is filled.
        @Suppress("UNCHECKED_CAST")
        val arguments = params as Array<Any?>

        for (position in arguments.indices) {
            val element = arguments[position]
            arguments[position] = if (element == null) {
                "null"
            } else {
                // If toString throws, that exception never escapes. It is logged as a warning
                // under the given logger name, and the argument is shown as
                // "<ClassName@hexIdentity threw ExceptionClass>".
                try {
                    element.toString()
                } catch (exception: Exception) {
                    val objectName = element.javaClass.name + "@" +
                        Integer.toHexString(System.identityHashCode(element))
                    val loggerName = "com.google.common.base.Strings"
                    Logger.getLogger(loggerName).logp(
                        Level.WARNING
                        , "com.google.common.base.Strings"
                        , "lenientToString"
                        , "Exception during lenientFormat for $objectName"
                        , exception
                    )
                    "<" + objectName + " threw " + exception.javaClass.name + ">"
                }
            }
        }

        // The capacity is only an estimate: format length plus 16 per argument, so a 10-character
        // format with 3 arguments reserves 58.
        val builder = StringBuilder(format.length + (16 * arguments.size))
        var templateStart = 0
        var index = 0

        // Loop through format string, filling in placeholders and arguments
        while (index < arguments.size) {
            // The search resumes just after the previous placeholder. Once the arguments run out,
            // any later "%s" is copied through literally: ("%s and %s", 1) gives "1 and %s".
            val indexOfPlaceholder = format.indexOf("%s", templateStart)
            if (indexOfPlaceholder == -1) break

            builder.append(format, templateStart, indexOfPlaceholder)
            builder.append(arguments[index])
            // Skips the two characters of "%s" so the text between placeholders is copied exactly.
            templateStart = indexOfPlaceholder + 2
            index++
        }
        builder.append(format, templateStart, format.length)

        // Arguments that found no placeholder are appended after the text: ("a=%s", 1, 2) gives
        // "a=1 [2]".
        if (index < arguments.size) {
            builder.append(" [")
            builder.append(arguments[index])
            for (i in index + 1 until arguments.size) {
                builder.append(", ")
                builder.append(arguments[i])
            }
            builder.append(']')
        }
        return builder.toString()
    }
}
