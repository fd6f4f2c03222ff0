package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.rewards.RewardDetailsComponent

// SKELETON: issue 55 (a reward's detail page) draws this screen here; the root's renderer calls it for the child that holds [RewardDetailsComponent].
@Composable
fun GiftCardActionContent(component: RewardDetailsComponent, modifier: Modifier? = null) {
}
