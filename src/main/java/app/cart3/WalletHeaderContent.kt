/*
 * Draws a navigation tab's icon, tinted by whether the tab is selected. For the wallet tab it also
 * adds a wallet badge title while the navigation state is visible, and both share one Box, so they
 * are stacked in the same area.
 */
package app.cart3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.navigation2.NavigationState
import app.theme.DesignSystem
import app.navigation.MenuEntry
import app.menu.NavigationTabType
import app.support.IconResources
import app.util.WalletBadgeTitle

@Composable
fun WalletHeaderContent(menuItem: MenuEntry, state: MutableState<NavigationState>, selected: Boolean, title: String, icon: State<Int>) {
    Box(modifier = Modifier) {
        // The badge needs both the wallet tab type and a visible navigation state; reading
        // state.value makes this recompose when that state changes.
        if (menuItem.type == NavigationTabType.WALLET && state.value.isVisible) {
            WalletBadgeTitle()
        }
        // icon holds a resource id that IconResources.get turns into a painter; reading icon.value
        // recomposes when the id changes.
        val painter = IconResources.get(icon.value)
        // Selected tabs use the brand icon color, others the subtle one; the title also serves as
        // the icon's content description.
        val tint = DesignSystem.toColorLong(
            if (selected) DesignSystem.textColorsLocal.iconBrandDefault else DesignSystem.textColorsLocal.iconSubtle
        )
        Icon(
            painter = painter,
            contentDescription = title,
            modifier = Modifier.padding(bottom = DesignSystem.dimensions.spacing),
            tint = tint
        )
    }
}
