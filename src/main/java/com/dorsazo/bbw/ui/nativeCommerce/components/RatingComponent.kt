package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.color.Color2
import app.color.TypographyStyle
import app.theme.toColor
import app.theme.toTextStyle

/** A link button's size, as the screens pass it (`IconLabel(size = LinkButtonSize.Small)`). */
enum class LinkButtonSize {
    Small,
}

/** The link button that the rating rows and the checkout's edit labels draw. */
object RatingComponent {
    /**
     * [label] as a link in [textStyle] and [colors] at [size] sp, underlined while [selected], dimmed when not
     * [enabled]; a tap calls [onClick]. The small size takes the lesser padding.
     */
    @JvmStatic
    @Composable
    fun renderButton(
        modifier: Modifier = Modifier,
        label: String,
        enabled: Boolean,
        selected: Boolean,
        size: Float,
        textStyle: TypographyStyle,
        colors: Color2,
        state: LinkButtonSize?,
        onClick: () -> Unit,
    ) {
        val color = colors.toColor()
        Text(
            label,
            modifier.clickable(enabled = enabled, onClick = onClick).padding(if (state == LinkButtonSize.Small) 4.dp else 8.dp),
            color = if (enabled) color else color.copy(alpha = 0.38f),
            style = textStyle.toTextStyle().copy(
                fontSize = size.sp,
                textDecoration = if (selected) TextDecoration.Underline else null,
            ),
        )
    }
}
