/*
 * Renders the body of an OK button inside animated content. It shows a done icon when the target
 * state is true, and otherwise an Ok label in the theme's semibold style.
 */
package app.ui4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.strings.AppStrings
import app.theme.DesignSystem

internal class OkButtonContent(private val kind: Int) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, targetState: Boolean) {
        if (targetState) {
            // The icon's content description comes from the string catalog, so the finished state
            // still carries a spoken label for accessibility.
            Image(
                painter = painterResource(2131230869),
                contentDescription = AppStrings.catalog().doneIconDescription(),
            )
        } else {
            val typography = DesignSystem.localTypography.current
            val style = DesignSystem.toTextStyle(typography.mUISemiBold)

            Text(
                text = "Ok",
                style = style
            )
        }
    }
    companion object {
        @JvmField val okContentLight = OkButtonContent(0)
        @JvmField val okContentDark = OkButtonContent(1)
    }
}
