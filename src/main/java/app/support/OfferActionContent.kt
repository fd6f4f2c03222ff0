package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.guesthome.LoyaltyOverlayComponent

// SKELETON: issue 55 (the guest's loyalty overlay) draws this screen here; the root's renderer calls it for the child that holds [LoyaltyOverlayComponent].
@Composable
fun OfferActionContent(component: LoyaltyOverlayComponent, modifier: Modifier? = null) {
}
