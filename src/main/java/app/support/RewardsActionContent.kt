package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checkout2.CheckoutRootComponent

// SKELETON: issue 56 (checkout) draws this screen here; the root's renderer calls it for the child that holds [CheckoutRootComponent].
@Composable
fun RewardsActionContent(component: CheckoutRootComponent, modifier: Modifier? = null) {
}
