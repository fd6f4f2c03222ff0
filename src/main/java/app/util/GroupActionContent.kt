package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.giftcard.GiftCardDetailsComponent

// SKELETON: issue 55 (a gift card's detail page) draws this screen here; the root's renderer calls it for the child that holds [GiftCardDetailsComponent].
@Composable
fun GroupActionContent(component: GiftCardDetailsComponent, modifier: Modifier? = null) {
}
