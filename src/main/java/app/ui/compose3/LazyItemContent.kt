/*
 * Renders one lazy-list item whose layout is picked by caseIndex: case 0 draws a row holding a
 * disabled search field that acts as a tappable button, and any other value draws a retry panel
 * sized to the list's viewport. The list passes in its LazyItemScope, which only the retry branch
 * uses for sizing. Each callback handed down is built inside remember keyed on viewModel, so it is
 * recreated only when a different component is passed.
 */
package app.ui.compose3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import shop.ShopComponent
import app.theme.DesignSystem
import app.ui.actions.ShopComponentAction
import app.ui.compose.ErrorWithRetry
import app.ui.compose.SearchField
import app.strings.appStrings

class LazyItemContent(
    private val viewModel: ShopComponent,
    private val caseIndex: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only 0 selects the search row; every other index, negative ones included, falls through
        // to the retry panel.
        when (caseIndex) {
            0 -> Row(
                Modifier
                    .padding(horizontal = DesignSystem.spacing.medium)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the field the row's full remaining width, and because this
                // padding comes before clickable, taps on the padded area do not register.
                val fieldModifier = Modifier
                    .weight(1f)
                    .padding(top = DesignSystem.spacing.xxLarge, bottom = DesignSystem.spacing.xxLarge)
                val interactionSource = remember { MutableInteractionSource() }
                val onClick = remember(viewModel) { ShopComponentAction(viewModel, 28) }
                // The field itself is disabled; taps are handled without a ripple.
                SearchField(
                    modifier = fieldModifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClick
                    ),
                    enabled = false,
                    spacing = DesignSystem.spacing.xxSmall,
                    placeholder = appStrings().searchPlaceholder,
                    onValueChange = remember(viewModel) { SearchTextHandler(viewModel, 0) }
                )
            }
            else -> Box(
                with(scope) { Modifier.fillParentMaxSize() }.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The Box above fills the parent viewport through the item scope, so the retry
                // control is centred in the visible list area; the bound reference calls
                // viewModel.onTryAgain on each tap.
                ErrorWithRetry(onTryAgain = remember(viewModel) { viewModel::onTryAgain })
            }
        }
    }
}
