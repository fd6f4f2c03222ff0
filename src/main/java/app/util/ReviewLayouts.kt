package app.util

import android.graphics.Typeface
import android.widget.Button
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.FontProperties
import app.support.AppText
import app.support.IconResources
import app.support.ProducerHelpers
import app.tokens.AppColors
import app.theme.DesignSystem
import com.dorsazo.bbw.R
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration

@Composable
internal fun drawRatingRow(stars: Int, count: Int, total: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(1.0f).padding(vertical = 1.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(ProducerHelpers.currentLocalDensity().xxSmall)
    ) {
        AppText.ShowText(
            stars.toString(),
            Modifier.padding(end = ProducerHelpers.currentLocalDensity().xSmall),
            ProducerHelpers.currentLocalClock().bodyBold.copy(color = ProducerHelpers.currentLocalColors().textPrimary)
        )
        Icon(
            IconResources.painter(R.drawable.alpha_modal_badge),
            null,
            Modifier.size(ProducerHelpers.currentLocalDensity().medium),
            DesignSystem.toColorLong(AppColors.Blue700.value)
        )
        // The weight makes the bar take whatever width the star label, icon and count leave.
        drawProgressBar(
            count,
            total,
            Modifier.weight(1.0f).padding(horizontal = ProducerHelpers.currentLocalDensity().medium)
        )
        // The minimum width keeps the count column the same width in every row, so the weighted
        // bars line up.
        Box(
            modifier = Modifier.widthIn(min = ProducerHelpers.currentLocalDensity().xxLarge),
            contentAlignment = Alignment.CenterStart
        ) {
            AppText.ShowText(
                count.toString(),
                style = ProducerHelpers.currentLocalClock().body.copy(color = ProducerHelpers.currentLocalColors().textTertiary)
            )
        }
    }
}

fun applyTypeface(button: Button, fontProperties: FontProperties, oTConfiguration: OTConfiguration?) {
    val str = fontProperties.fontName
    // A typeface registered under the font name wins and returns early; family and style are then
    // ignored.
    if (str != null && str.length != 0 && oTConfiguration != null) {
        val otTypeFace = oTConfiguration.getOtTypeFaceMap(str)
        if (otTypeFace != null) {
            button.typeface = otTypeFace
            return
        }
    }
    var style = fontProperties.fontStyle
    // A style of -1 means keep the button's current style.
    if (style == -1) {
        val typeface2 = button.typeface
        if (typeface2 != null) {
            style = typeface2.style
        }
    }
    val str2 = fontProperties.fontFamily
    // Without a family name the current typeface is restyled; otherwise a typeface is created from
    // the family name.
    button.typeface = if (str2 == null || str2.length == 0) {
        Typeface.create(button.typeface, style)
    } else {
        Typeface.create(fontProperties.fontFamily, style)
    }
}
