package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.modal.GiftCardComponent

// SKELETON: issue 56 (the bag's gift card form) draws this screen here; the root's renderer calls it for the child that holds [GiftCardComponent].
@Composable
fun DealsActionContent(component: GiftCardComponent, modifier: Modifier? = null) {
}
