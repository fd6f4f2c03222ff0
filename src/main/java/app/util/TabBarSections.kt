package app.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.basket.ui.ScreenContent2
import app.cart3.BadgeType
import app.cart3.CartBadge
import app.navigation2.AppRootComponent
import app.navigation2.BadgePresenceState
import app.navigation2.IconBadgeState
import app.picker.findSelectedIndex
import app.tabs.NavigationTabType
import app.theme.LocalAppColors
import app.theme.toComposeColor

// Moved as they stand from MiscUiHelpers.kt: the root's tab bar (the app shell's listed AppRootComponent, the basket's listed
// ScreenContent2, ModuleContent of the shared composables' listed TabsKt) and its tab badges (a NavigationTabType with the bag and
// wallet tabs, the tabs' BadgePresenceState and the badge kinds, in no file).
@Composable
fun IndexedListSection(p: AppRootComponent, modifier: Modifier = Modifier) {

    val selectedIndex = remember { mutableIntStateOf(0) }

    val coroutineScope = rememberCoroutineScope()

    val currentSheet = p.tabChildSlot.subscribeAsState().value.child

    val key = currentSheet.item

    // The tab index is written into this remembered state on every recomposition, so
    // ScreenContent2 always reads the latest emitted value through the same state object.
    val tabIndexState = remember { mutableIntStateOf(0) }

    tabIndexState.intValue = p.tabIndex.subscribeAsState().value

    // Runs again whenever the shown slot item changes. It recomputes the selected index for that
    // item and registers a back-press handler that removes that item's content.
    LaunchedEffect(key) {
        findSelectedIndex(p, key, selectedIndex)

        p.fifth.backPressedEmitter.emit {
            p.removeContent(key)
        }
    }

    Column {

        Box {
            HorizontalDivider(thickness = 1.dp, color = LocalAppColors.current.barContent.toComposeColor())
            // zIndex(1f) draws this content above the divider that shares the same Box.
            ModuleContent(p, Modifier.zIndex(1f))
        }

        NavigationBar(
            modifier = Modifier.height(75.dp),
            containerColor = LocalAppColors.current.barBackground.toComposeColor(),
            contentColor = LocalAppColors.current.barContent.toComposeColor(),
            tonalElevation = 0.dp
        ) {
            ScreenContent2(p, selectedIndex, tabIndexState, Modifier, coroutineScope)
        }

    }

}

@Composable
fun BadgeOverlay(
    count: Int,
    tab: NavigationTabType,
    nativeCappedOrderAmountStateValue: State<BadgePresenceState>,
    showCartAndWalletIconBadgeStateValue: State<IconBadgeState>
) {

    // A tab that is missing from the presence map counts as not present, because only an explicit
    // true passes this check.
    val isNativeCappedOrderPresenceMapEntryBool = nativeCappedOrderAmountStateValue.value.presence[tab] == true

    val showCartAndWalletIconBadge = showCartAndWalletIconBadgeStateValue.value

    // The count badge appears only on the BAG_NATIVE_COMMERCE tab and the dot badge only on
    // WALLET. Any other tab shows no badge, whatever the states say.
    if (isNativeCappedOrderPresenceMapEntryBool && tab == NavigationTabType.BAG_NATIVE_COMMERCE) {
        CartBadge(type = BadgeType.COUNT_BADGE_TYPE, count = count)
    }

    if (showCartAndWalletIconBadge.walletBadgeVisible && tab == NavigationTabType.WALLET) {
        CartBadge(type = BadgeType.DOT_BADGE_TYPE)
    }

}
