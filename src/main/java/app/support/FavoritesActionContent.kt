package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import account.onboarding.EmailRestrictedRootWrapper

// SKELETON: issue 55 (the restricted email's sign-in) draws this screen here; the root's renderer calls it for the child that holds [EmailRestrictedRootWrapper].
@Composable
fun FavoritesActionContent(component: EmailRestrictedRootWrapper, modifier: Modifier? = null) {
}
