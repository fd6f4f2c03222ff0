package home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// SKELETON: issue 54 (the web tab) draws this screen here; the shop root's tab bar calls it for its tab.
@Composable
fun MainContent(component: MainComponent, modifier: Modifier = Modifier) {
}
