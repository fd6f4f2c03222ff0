/*
 * Draws one row holding a tappable caption link followed by a small info icon, both centred
 * vertically. Only the link text forwards taps to the caller's callback; the icon has no click
 * handler. The text, colours, padding and icon size all come from the app strings and theme.
 */
package app.util

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import common.LinkText
import common.loadPainter
import app.strings.appStrings

@Composable
fun ShowWhyBalanceNegative(
    onWhyBalanceIsNegativeClicked: () -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        LinkText(
            text = appStrings().whyIsBalanceNegative,
            modifier = Modifier.padding(AppTheme.dimens.paddingSmall),
            style = AppTheme.typography.caption.copy(color = AppTheme.colors.linkText),
            textAlign = TextAlign.Center,
            onClick = { onWhyBalanceIsNegativeClicked() }
        )
        // The icon also aligns itself to the row's vertical centre, repeating the row's own
        // alignment.
        Icon(
            painter = loadPainter(2131231129),
            contentDescription = appStrings().infoIconDescription,
            modifier = Modifier
                .size(AppTheme.dimens.iconSizeSmall)
                .align(Alignment.CenterVertically)
        )
    }
}
