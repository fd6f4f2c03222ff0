/*
 * Shows the current headline string from AppStrings as bold, right-aligned 24sp text in the
 * theme's default text color. It is callable only from an AnimatedVisibilityScope.
 */
package app.animation3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.strings.AppStrings
import app.theme.DesignSystem

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent() {
    val text: String = AppStrings.current().headline()
    // copy keeps everything else from the sUIBold style converted by DesignSystem and overrides
    // only size, weight, color and alignment, so the text is always bold whatever that style sets.
    Text(
        text = text,
        style = DesignSystem.toTextStyle(DesignSystem.typographyLocal.current.sUIBold).copy(
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            color = DesignSystem.toColor(DesignSystem.textColorsLocal.current.textDefault),
            textAlign = TextAlign.Right,
        ),
    )
}
