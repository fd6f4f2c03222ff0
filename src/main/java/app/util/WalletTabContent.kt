package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.startup.GuestMode
import app.startup.InitialLoadFailed
import app.startup.InitialLoadSucceeded
import app.startup.RefreshWalletCoroutine
import app.startup.StateCheckCoroutine
import app.startup.WalletComponent
import app.strings.AppStrings
import auth.Origin
import com.arkivanov.decompose.extensions.compose.subscribeAsState

/**
 * The wallet tab: its loading state, its failed load with a retry, a guest's wallet (today's deals, each opening its
 * page, and the sign-in), or a member's loaded wallet ([WalletContent]). Shown, it loads what the wallet lacks: the
 * member's offers and rewards and the member (RefreshWalletCoroutine), and a member's gift cards (StateCheckCoroutine).
 */
@Composable
fun WalletTabContent(component: WalletComponent, modifier: Modifier = Modifier) {
    val state by component.uiState.subscribeAsState()
    val strings = AppStrings.current
    LaunchedEffect(component) {
        RefreshWalletCoroutine(component).run(this)
        StateCheckCoroutine(component)(this)
    }
    when (val wallet = state) {
        is InitialLoadSucceeded -> Column(modifier.fillMaxSize()) { WalletContent(component, wallet) }
        is GuestMode -> Column(modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Column(Modifier.padding(16.dp)) {
                Text(strings.offersAndDeals())
                Button(onClick = { component.showAuthGate(Origin.WALLET) }) { Text(strings.signInOrJoinRewards()) }
            }
            wallet.todayDeals.forEachIndexed { index, deal ->
                deal?.let { WalletTile(it.headline, listOfNotNull(it.details.ctaButtonText)) { component.onDealClick(index, wallet.todayDeals) } }
            }
        }
        InitialLoadFailed -> Column(modifier.padding(16.dp)) {
            Text(strings.somethingWentWrong())
            Button(onClick = component::refresh) { Text(strings.tryAgain()) }
        }
        else -> CircularProgressIndicator(modifier.padding(16.dp))
    }
}
