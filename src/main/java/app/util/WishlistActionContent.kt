package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.misc.WishlistComponent

// No line makes this kind of the root's stack (README, "The root"): written as far as the renderer needs, it draws nothing.
@Composable
fun WishlistActionContent(component: WishlistComponent, modifier: Modifier? = null) {
}
