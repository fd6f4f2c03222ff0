package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.RecommendationPersonalizationCarousel
import app.compose3.ErrorMessageEffect
import app.compose3.ItemUpdateHandler
import app.guesthome.ReloadState
import app.home.state.FailureState
import app.home.state.ForegroundImageAdapter
import app.home.state.HomeComponent
import app.home.state.HomeTabContent
import app.home.state.LoadFailedSignal
import app.home.state.LoadStatusCoroutine
import app.home.state.RewardsSelectionLoader
import app.home.state.ViewEffect
import app.strings.AppStrings
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import kotlinx.coroutines.launch
import shop.CartItemState

/**
 * The member's home tab: the home's content from the content service (its greeting, its blocks' carousels with their
 * products, its ending and the ending's link), the member's points and rewards, and the home's loading and failed
 * states (a failed load shows its message once as a snack bar, and a retry loads the content again). Shown, it loads the
 * member and their rewards (runAfterCheck), its outcome being the home's reload state, with a retry when it failed.
 */
object HomeComposables {
    @Composable
    @JvmStatic
    fun HomeScreenContent(component: HomeComponent, modifier: Modifier = Modifier) {
        val state by component.ncUiState.subscribeAsState()
        val signal by component.ncUiSignal.subscribeAsState()
        val products by component.productStates.subscribeAsState()
        val rewards by component.cartHolder.collectAsState()
        val strings = AppStrings.current
        val shown = remember { mutableStateOf(ViewEffect.None) }
        val reload = {
            component.scope.launch {
                component.runAfterCheck({ component.onStatusChanged(ReloadState.RELOADING) }, { component.onStatusChanged(ReloadState.SUCCESS) }, { component.onStatusChanged(ReloadState.FAILED) })
            }
        }
        LaunchedEffect(component) { reload() }
        if (signal == LoadFailedSignal) LaunchedEffect(signal) { ErrorMessageEffect(component, strings.somethingWentWrong(), shown)() }
        val content = state
        Column(modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            when (content) {
                is HomeTabContent -> {
                    Column(Modifier.padding(16.dp)) {
                        content.pageHeaderComponents?.let { greeting ->
                            listOfNotNull(greeting.greetingPrimaryHeading, greeting.greetingSecondaryHeading, greeting.body).forEach { Text(it) }
                        }
                        content.loyaltyMemberInfo?.let { member ->
                            Text(strings.pointsBalance(member.pointsBalance, member.pointsBalance.toString()))
                            Text(strings.rewardsCount(member.rewardsCount))
                        }
                        rewards?.rewards?.forEach { reward -> reward.headline?.let { Text(it) } }
                        TextButton(onClick = component::onSeeRewardsClick) { Text(strings.howRewardsWork()) }
                        if (!content.isAuthenticated) {
                            Button(onClick = { component.onSignInClick(ForegroundImageAdapter.SIGN_IN_JOIN_CLICK) }) { Text(strings.signInOrJoinRewards()) }
                        }
                        if (content.reloadState == ReloadState.FAILED) Button(onClick = { reload() }) { Text(strings.tryAgain()) }
                        if (content.isLoading || content.reloadState == ReloadState.RELOADING) CircularProgressIndicator()
                    }
                    content.modularBlockData.orEmpty().forEachIndexed { carouselIndex, block ->
                        val carousel = block?.modularBlockContent as? RecommendationPersonalizationCarousel ?: return@forEachIndexed
                        carousel.headline?.let { Text(it, Modifier.padding(16.dp)) }
                        carousel.recommendations.forEachIndexed { position, recommendation ->
                            val product = recommendation?.product ?: return@forEachIndexed
                            Column(
                                Modifier
                                    .clickable { component.onProductTileClick(product.id, product.name, carousel.headline, position, carouselIndex, null) }
                                    .padding(16.dp),
                            ) {
                                Text(product.name)
                                (product.salePrice ?: product.price.firstOrNull())?.let { Text("$%.2f".format(it)) }
                                if (carousel.includeAddToBagButton) {
                                    val line = products.items[product.id]?.takeIf { it.state == CartItemState.ADDED }
                                    if (line == null) {
                                        Button(onClick = {
                                            component.scope.launch {
                                                RewardsSelectionLoader(component, false, false, product.id, strings.addToBagError(), strings.addedToBag()).run()
                                            }
                                        }) { Text(strings.addToBagLabel()) }
                                    } else {
                                        val change = ItemUpdateHandler(strings.addedToBag(), strings.addToBagError(), strings.itemRemoved(), strings.addToBagError(), component, 0)
                                        Row {
                                            TextButton(onClick = { change(line.itemID, product.id, 0, 0) }) { Text("-") }
                                            Text(line.quantity.toString(), Modifier.padding(12.dp))
                                            TextButton(onClick = { change(line.itemID, product.id, 1, 0) }) { Text("+") }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    content.pageFooterComponents?.let { ending ->
                        Column(Modifier.padding(16.dp)) {
                            ending.homeEndingText?.let { Text(it) }
                            ending.buttonLink?.let { link -> Button(onClick = { component.onNavigate(link) }) { Text(link.subtitle.orEmpty()) } }
                        }
                    }
                }
                is FailureState -> Column(Modifier.padding(16.dp)) {
                    Text(strings.somethingWentWrong())
                    if (content.reloadState == ReloadState.RELOADING) {
                        CircularProgressIndicator()
                    } else {
                        Button(onClick = {
                            component.onStatusChanged(ReloadState.RELOADING)
                            component.scope.launch(block = LoadStatusCoroutine(component))
                        }) { Text(strings.tryAgain()) }
                    }
                }
                else -> CircularProgressIndicator(Modifier.padding(16.dp))
            }
        }
    }
}
