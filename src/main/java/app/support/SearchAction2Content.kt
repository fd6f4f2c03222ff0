package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.offers.OfferDetailsComponent

// SKELETON: issue 55 (an offer's detail page) draws this screen here; the root's renderer calls it for the child that holds [OfferDetailsComponent].
@Composable
fun SearchAction2Content(component: OfferDetailsComponent, modifier: Modifier? = null) {
}
