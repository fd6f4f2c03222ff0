package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.state.HomeComponent

// SKELETON: issue 54 (the member's home tab) draws this screen here; the shop root's tab bar calls it for its tab.
object HomeComposables {
    @Composable
    @JvmStatic
    fun HomeScreenContent(component: HomeComponent, modifier: Modifier = Modifier) {
    }
}
