package app.browse

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account2.AccountDetailsComponent

// SKELETON: issue 55 (the account details) draws this screen here; the root's renderer calls it for the child that holds [AccountDetailsComponent].
@Composable
fun BrowseActionContent(component: AccountDetailsComponent, modifier: Modifier? = null) {
}
