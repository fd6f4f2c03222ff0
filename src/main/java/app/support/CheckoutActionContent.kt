package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.giftcard.AccountLoadComponent

// SKELETON: issue 55 (the wallet's gift card form) draws this screen here; the root's renderer calls it for the child that holds [AccountLoadComponent].
@Composable
fun CheckoutActionContent(component: AccountLoadComponent, modifier: Modifier? = null) {
}
