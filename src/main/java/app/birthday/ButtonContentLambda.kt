package app.birthday

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import designsystem.LoadingIndicator
import buttons.ButtonState
import app.theme.LocalAppColors
import theme.LocalAppTypography
import app.theme.toTextStyle

/**
 * Button content that shows a loading indicator while [style] is [ButtonLoading],
 * otherwise the [label]. [kind] 0 uses the primary indicator color, any other value the secondary one.
 */
fun ButtonContentLambda(
    style: ButtonState,
    label: String,
    textAlign: TextAlign,
    kind: Int,
): @Composable RowScope.() -> Unit = {
    if (style == ButtonLoading) {
        // Colors are read only in the loading branch, so the label branch never depends on the
        // color composition local.
        val colors = LocalAppColors.current
        LoadingIndicator(if (kind == 0) colors.progressPrimary else colors.progressSecondary)
    } else {
        // Typography is read only when the label is shown.
        val typography = LocalAppTypography.current
        Text(
            text = label,
            textAlign = textAlign,
            style = toTextStyle(typography.buttonLabel),
        )
    }
}
