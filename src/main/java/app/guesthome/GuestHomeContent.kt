package app.guesthome

import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cards2.HomeContentRepository
import app.content.model.ContentModule
import app.content.model.ImageTextModule
import app.content.model.VideoModule
import app.home.compose.RewardClickAction
import app.home.user.loadGuest
import app.strings.AppStrings
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import kotlin.jvm.internal.Ref

/**
 * The guest home tab: the home's modules as its load state gives them (each module's image text, body link and calls
 * to action, which open their links through the component), the guest's rewards sign-up and loyalty overlay, a
 * member's points when the home loaded for one, and a retry when the guest load failed. Shown, it loads the guest's
 * content of the content service (app.home.user.loadGuest), whose greeting and ending show above and below the modules.
 */
@Composable
internal fun GuestHomeContent(component: GuestHomeComponent, modifier: Modifier = Modifier) {
    val state by component.contentState.subscribeAsState()
    val repository = remember(component) { component.getKoin().get<HomeContentRepository>() }
    LaunchedEffect(repository) { loadGuest(Ref.ObjectRef<HomeContentRepository?>().apply { element = repository }) }
    val content by repository.loyaltyFlow.collectAsState()
    val strings = AppStrings.current
    val loaded = state
    val modules: List<ContentModule> = when (loaded) {
        is GuestModeState -> loaded.homeModules
        is InitialLoadSucceeded -> loaded.homeModules
        else -> emptyList()
    }
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        content?.pageHeaderComponents?.forEach { greeting ->
            Column(Modifier.padding(16.dp)) { listOfNotNull(greeting.greetingPrimaryHeading, greeting.greetingSecondaryHeading, greeting.body).forEach { Text(it) } }
        }
        when (loaded) {
            is GuestModeFailed -> Column(Modifier.padding(16.dp)) {
                Text(strings.somethingWentWrong())
                Button(onClick = component::restartHomeLoad) { Text(strings.tryAgain()) }
            }
            is InitialLoadSucceeded -> Column(Modifier.padding(16.dp)) {
                Text(loaded.loyaltyMember.firstName)
                Text(strings.pointsBalance(loaded.loyaltyMember.pointsBalance, loaded.loyaltyMember.pointsBalance.toString()))
                Text(strings.rewardsCount(loaded.rewardsCount))
                if (loaded.reloadState == ReloadState.FAILED) Button(onClick = component::startHomeLoad) { Text(strings.tryAgain()) }
            }
            is GuestModeState -> Column(Modifier.padding(16.dp)) {
                Button(onClick = { RewardClickAction(component, 0).invoke() }) { Text(strings.signInOrJoinRewards()) }
                TextButton(onClick = { RewardClickAction(component, 1).invoke() }) { Text(strings.howRewardsWork()) }
            }
            else -> CircularProgressIndicator(Modifier.padding(16.dp))
        }
        modules.forEach { module -> GuestHomeModule(component, module) }
        content?.pageFooterComponents?.forEach { ending ->
            Column(Modifier.padding(16.dp)) {
                ending.homeEndingText?.let { Text(it) }
                ending.buttonLink?.subtitle?.let { Text(it) }
            }
        }
    }
}

/** One module: its image's text, then its body link and its calls to action, each opening its link. */
@Composable
private fun GuestHomeModule(component: GuestHomeComponent, module: ContentModule) {
    val (image, ctas) = when (module) {
        is ImageTextModule -> module.image to module.ctas
        is VideoModule -> module.previewImage to listOf(module.cta)
    }
    Column(Modifier.padding(16.dp)) {
        image?.accessibility?.takeIf { it.isNotBlank() }?.let { Text(it) }
        module.bodyLink?.let { link -> TextButton(onClick = { component.onModuleSelected(link, module) }) { Text(link.title ?: link.url) } }
        ctas.forEach { cta -> Button(onClick = { component.onModuleSelected(cta.link, module) }) { Text(cta.link.title ?: cta.link.url) } }
    }
}
