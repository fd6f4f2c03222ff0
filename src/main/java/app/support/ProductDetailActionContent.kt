package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import shop.ShopRootState

// SKELETON: issue 56 (the product page) draws this screen here; the root's renderer calls it for the child that holds [ShopRootState].
@Composable
fun ProductDetailActionContent(component: ShopRootState, modifier: Modifier? = null) {
}
