package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import shop.DelegatingStoreLocatorComponent

// SKELETON: issue 56 (the store locator) draws this screen here; the root's renderer calls it for the child that holds [DelegatingStoreLocatorComponent].
@Composable
fun BillingActionContent(component: DelegatingStoreLocatorComponent, modifier: Modifier? = null) {
}
