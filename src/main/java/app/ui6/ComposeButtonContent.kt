/*
 * Defines reusable composable lambdas that callers pass as content slots. Four of the row-scoped
 * lambdas show fixed label text, and outlinedButton reads its label from AppStrings when it
 * composes. smallCardItem is a list-item lambda that draws one padded text line, styled from
 * DesignSystem tokens, inside a Box and a Column.
 */
package app.ui6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.support.AppText
import app.theme.DesignSystem
import app.strings.AppStrings

// Composable content slots for demo buttons and a lazy list item.
object ComposeButtonContent {

    @JvmField val basketButton: @Composable RowScope.() -> Unit = {
        Text("Create Basket If Needed")
    }

    @JvmField val zipSearchWithProductClick: @Composable RowScope.() -> Unit = {
        Text("Store Locator Zip Code Search With Product Click")
    }

    @JvmField val zipSearchWithoutProductClick: @Composable RowScope.() -> Unit = {
        Text("Store Locator Zip Code Search Without Product Click")
    }

    @JvmField val geolocationSearchWithProductClick: @Composable RowScope.() -> Unit = {
        Text("Store Locator Geolocation Search With Product Click")
    }

    @JvmField val smallCardItem: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier) {
            Column(modifier = Modifier) {
                val theme = DesignSystem
                val lUiSb = theme.typography.lUISemiBold
                val brandBase = theme.textColors.textBrandDefault
                // copy keeps every setting of the semibold UI style and replaces only its
                // foreground color with the brand default text color.
                val style = lUiSb.copy(
                    foregroundColor = brandBase,
                )
                // The same theme spacing value pads all four sides of the text.
                AppText(
                    text = "BBWDP-26231 Small Full Width Card",
                    modifier = Modifier.padding(all = theme.spacing.itemPadding),
                    style = style,
                )
            }
        }
    }

    /**
     * The label is fetched from AppStrings.current() each time this lambda composes, not stored
     * when the object is created.
     */
    @JvmField val outlinedButton: @Composable RowScope.() -> Unit = {
        Text(AppStrings.current().outlinedButtonLabel())
    }
}
