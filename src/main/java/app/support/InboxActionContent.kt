package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import storelocator2.StoreLocatorRootWrapper

// SKELETON: issue 56 (the store locator) draws this screen here; the root's renderer calls it for the child that holds [StoreLocatorRootWrapper].
@Composable
fun InboxActionContent(component: StoreLocatorRootWrapper, modifier: Modifier? = null) {
}
