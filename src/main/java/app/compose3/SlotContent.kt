/*
 * Defines two composable lambda values. The first is a card body that spaces a colored label and
 * an icon evenly across one padded row. The second returns a localized string for a given input.
 * Spacing and typography come from DesignSystem composition locals, so they are read during
 * composition.
 */
package app.compose3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.strings.AppStrings
import app.color.Color2
import app.demo.DemoData
import app.support.AppText
import app.support.IconResources
import app.theme.DesignSystem

// Card body: label and icon in one row
val CARD_CONTENT: @Composable ColumnScope.() -> Unit = {
    val spacing = DesignSystem.spacingLocal.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.itemSpacing, vertical = spacing.compactSpacing),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val audioBanners = DemoData.promoBanners
        val labelStyle = DesignSystem.typographyLocal.current.mUISemiBold

        // Eight hex digits carry their own alpha; six digits get an opaque alpha channel
        val hex = "#1A1A1A".removePrefix("#")
        // "#1A1A1A" leaves six characters once the prefix is removed, so the else branch runs each
        // time.
        val labelColor = if (hex.length == 8) {
            Color2(hex.toLong(16))
        } else {
            Color2((hex.toInt(16) or 0xFF000000.toInt()).toLong())
        }

        AppText(
            text = "rewards module flex",
            style = labelStyle.copy(color = labelColor),
        )
        Icon(
            painter = IconResources.painter(2131231037),
            contentDescription = AppStrings.current().rewardsIconDescription(),
        )
    }
}

/**
 * It reads AppStrings during composition, so it can only be invoked from composable code.
 */
val LABEL_TEXT: @Composable (String) -> String = { AppStrings.current().formatLabel(it) }
