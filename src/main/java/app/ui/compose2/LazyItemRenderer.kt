/*
 * Draws one of three fixed list rows chosen by an integer kind: a padded heading in the primary
 * color, or a section block built from either section text or footer text with a boolean flag. The
 * companion supplies one shared instance for each kind, which the lazy content uses as row
 * content.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.DesignSystem
import app.support.StyledText
import app.strings.appStrings

class LazyItemRenderer(val kind: Int) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Any kind other than 0 or 1 falls through to the footer rendering.
        when (kind) {
            0 -> {
                val text = appStrings().headerText
                StyledText(
                    text,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = DesignSystem.spacing.small)
                        .padding(top = DesignSystem.spacing.xxxLarge),
                    DesignSystem.typography.heading.copy(color = DesignSystem.colors.primary),
                )
            }
            1 -> SectionContent(appStrings().sectionText, false)
            else -> SectionContent(appStrings().footerText, true)
        }
    }

    companion object {
        val Header: LazyItemRenderer = LazyItemRenderer(0)
        val Section: LazyItemRenderer = LazyItemRenderer(1)
        val Footer: LazyItemRenderer = LazyItemRenderer(2)
    }
}
