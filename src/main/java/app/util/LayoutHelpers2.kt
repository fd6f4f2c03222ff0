/*
 * Holds small Compose building blocks and standalone helpers. They include a placeholder that
 * renders EventContent with a no-op event handler and a palette row showing a color swatch beside
 * its name. There is also a parser that builds a ResourceEvent.ContainerView from an id field, and
 * a months total with overflow checking. None of them share state.
 */
package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.google.gson.JsonParseException
import modifiers.bottomBorder
import app.tokens.AppColors as PaletteColor
import app.theme.DesignSystem
import com.datadog.android.rum.model.ResourceEvent

@Composable
fun PlaceholderContent() {
    EventContent(Modifier, onEvent = {})
}

/**
 * Draws a 60 dp tall, full-width row with a black bottom border. The swatch is a 60 dp square
 * filled with the color for item.token, and its thin border is applied after size, so it is drawn
 * around that square.
 */
@Composable
fun ItemRow(item: PaletteColor) {
    // Row layout with color swatch and name
    Row(
        modifier = Modifier
            .height(60.dp)
            .fillMaxWidth()
            .bottomBorder(Color.Black),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacing.xSmall)
    ) {
        // Color swatch
        Box(
            modifier = Modifier
                .background(DesignSystem.colorOf(item.token), RectangleShape)
                .size(60.dp)
                .border(
                    border = DesignSystem.border.thinBorderModerate,
                    shape = RectangleShape
                )
        )

        Text(
            text = item.name
        )
    }
}

fun parseRetryContent(t: kh.t_2): ResourceEvent.ContainerView {
    return try {
        // Only id is read, so any other content of t is ignored.
        val containerIdentifier = t.o("id").j()
        
        ResourceEvent.ContainerView(
            id = containerIdentifier
        )
    } catch (e: IllegalStateException) {
        // As in the other parsers, each exception is rethrown as JsonParseException with its cause.
        throw JsonParseException("Unable to parse json into type ContainerView", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type ContainerView", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type ContainerView", e)
    }
}

/**
 * Multiplies in Long so that years * 12 cannot wrap before the range check. For example, 2 years
 * and 3 months gives 27, while 200,000,000 years gives 2,400,000,000, which exceeds Int.MAX_VALUE
 * (2,147,483,647), so require throws IllegalArgumentException. Negative inputs are accepted and
 * can cancel out: 1 year and -12 months gives 0.
 */
fun totalMonths(
    years: Int,
    months: Int
): Int {
    val total = years.toLong() * 12L + months.toLong()
    require(value = total in Int.MIN_VALUE..Int.MAX_VALUE) {
        "The total number of months in $years years and $months months overflows an Int"
    }
    return total.toInt()
}
