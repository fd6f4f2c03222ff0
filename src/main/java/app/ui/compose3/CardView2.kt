package app.ui.compose3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import shop.ShopRootComponent

// SKELETON: issue 54 (the shop tab) draws this screen here; the shop root's tab bar calls it for its tab.
object CardView2 {
    @Composable
    @JvmStatic
    fun renderCard(component: ShopRootComponent, modifier: Modifier = Modifier) {
    }
}
