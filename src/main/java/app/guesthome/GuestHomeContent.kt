package app.guesthome

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// SKELETON: issue 54 (the guest home tab) draws this screen here; the shop root's tab bar calls it for its tab.
@Composable
internal fun GuestHomeContent(component: GuestHomeComponent, modifier: Modifier = Modifier) {
}
