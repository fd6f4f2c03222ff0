package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.startup.WalletComponent

// SKELETON: issue 54 (the wallet tab) draws this screen here; the shop root's tab bar calls it for its tab.
@Composable
fun WalletTabContent(component: WalletComponent, modifier: Modifier = Modifier) {
}
