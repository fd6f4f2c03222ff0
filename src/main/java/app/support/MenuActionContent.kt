package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.birthday.CacheClearer
import app.clearalldata.BaseMarker
import app.clearalldata.Clearing
import app.featureflags.DebugSettingsMapper
import app.featureflags.PushSettingsHandler
import app.featureflags.SiteComponent
import app.strings.AppStrings
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import kotlinx.coroutines.launch
import screens.ComposableScreens

/**
 * The testing menu ([SiteComponent]), as the root's renderer shows it: its back, the components catalog, the feature
 * flags as switches (each stored, then read back into the menu's state by the menu's mappers), the site settings and
 * the app's ids as text, the sandbox's number and the MRT site's address as inputs, the update bar's switch, and the
 * clearing of all the app's data with its confirmation.
 */
@Composable
fun MenuActionContent(component: SiteComponent, modifier: Modifier? = null) {
    val strings = AppStrings.current
    val flags by component.featureFlagsState.subscribeAsState()
    val site by component.siteConfigState.subscribeAsState()
    val store by component.storeState.subscribeAsState()
    val updateBar by component.clearDataState.subscribeAsState()
    val clearModal by component.clearAllDataModal.modalState.subscribeAsState()
    val storage = component.featureFlagsStorage
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // A flag that the menu's handler switches, or one stored here and read back by the mapper of that case.
    fun handler(case: Int): () -> Unit = { PushSettingsHandler(component, case).invoke(null) }
    fun stored(mapperCase: Int, store: () -> Unit): () -> Unit =
        { store(); TextLayoutUtils.updateState(component.featureFlagsState, DebugSettingsMapper(component, mapperCase)) }
    val switches = listOf(
        Triple("adobeTargetEnabled", flags.adobeTargetEnabled, stored(7) { storage.setAdobeTargetEnabled(!flags.adobeTargetEnabled) }),
        Triple("perimeterXHeaderEnabled", flags.perimeterXHeaderEnabled,
            stored(21) { storage.setPerimeterXAutomationHeaderEnabled(!flags.perimeterXHeaderEnabled) }),
        Triple("sensitiveDataScreenshotEnabled", flags.sensitiveDataScreenshotEnabled,
            stored(27) { storage.setSensitiveDataScreenshotEnabled(!flags.sensitiveDataScreenshotEnabled) }),
        Triple("oneTrustEnabled", flags.oneTrustEnabled, stored(13) { storage.toggleOneTrustEnabled() }),
        Triple("nativeCommerceEnabled", flags.nativeCommerceEnabled, handler(12)),
        Triple("mrtSiteEnabled", flags.mrtSiteEnabled, handler(22)),
        Triple("sandboxEnabled", flags.sandboxEnabled, handler(14)),
        Triple("flexOptInMessagingEnabled", flags.flexOptInMessagingEnabled, handler(16)),
        Triple("flexRewardsEnabled", flags.flexRewardsEnabled, handler(17)),
        Triple("nativeCommerceSeasonalEnabled", flags.nativeCommerceSeasonalEnabled, handler(21)),
        Triple("ciamEnabled", flags.ciamEnabled, handler(18)),
        Triple("bagSaveForLaterEnabled", flags.bagSaveForLaterEnabled, handler(19)),
        Triple("caldaTraEnabled", flags.caldaTraEnabled, stored(15) { storage.setCaldaTraEnabled(!flags.caldaTraEnabled) }),
        Triple("showUpdateBar", updateBar.showUpdateBar, handler(20)),
    )
    val texts = listOf(
        DebugSettingsMapper(component, 1)(null) to DebugSettingsMapper(component, 2)(null),
        DebugSettingsMapper(component, 3)(null) to DebugSettingsMapper(component, 4)(null),
        PushSettingsHandler(component, 9)(null) to PushSettingsHandler(component, 10)(null),
        strings.storeLabel() to store.storeId,
        "region" to PushSettingsHandler(component, 6)(null),
        "storePickUpEnabled" to site.storePickUpEnabled,
        "payPalPayLaterEnabled" to site.payPalPayLaterEnabled,
        "payPalSmartButtonEnabled" to site.payPalSmartButtonEnabled,
        "applePayEnabled" to site.applePayEnabled,
        "socialProofingEnabled" to site.socialProofingEnabled,
        "giftCardPurchasesEnabled" to site.giftCardPurchasesEnabled,
        "giftCardPriceValues" to site.giftCardPriceValues,
        "shippingPOBoxRegex" to site.shippingPOBoxRegex,
    )
    var sandboxNumber by remember { mutableStateOf("") }
    var mrtUrl by remember { mutableStateOf(storage.getMrtSandboxUrl()) }
    Column((modifier ?: Modifier).fillMaxWidth().verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { component.navigation() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = strings.backButton())
            }
            Text(strings.screenTitle(), style = MaterialTheme.typography.titleLarge)
        }
        Text(DebugSettingsMapper(component, 0)(null) as String, Modifier.padding(16.dp))
        Button(onClick = { component.storeRepository() }, Modifier.padding(horizontal = 16.dp)) { Text("Components Catalog") }
        switches.forEach { (name, on, toggle) ->
            Row(
                Modifier.fillMaxWidth().toggleable(on, onValueChange = { toggle() }).padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(name, Modifier.weight(1f))
                Switch(checked = on, onCheckedChange = null)
            }
        }
        texts.forEach { (label, value) -> Text("$label: $value", Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) }
        ComposableScreens.renderTextInput(
            true, { sandboxNumber = it }, { PushSettingsHandler(component, 15)(it) }, Modifier.padding(16.dp), sandboxNumber,
        )
        ComposableScreens.renderTextInput(true, { mrtUrl = it }, { PushSettingsHandler(component, 13)(it) }, Modifier.padding(16.dp), mrtUrl)
        Button(onClick = { component.clearAllDataModal.launchInitialSync() }, Modifier.padding(16.dp)) { Text(strings.clearAll()) }
        if (clearModal.child != null) {
            Row(Modifier.padding(horizontal = 16.dp)) {
                Button(onClick = {
                    scope.launch { CacheClearer(component, context, mutableStateOf<BaseMarker>(Clearing)).clear() }
                }) { Text(strings.yesLabel()) }
                TextButton(onClick = { component.clearAllDataModal.reset() }) { Text(strings.cancelLabel()) }
            }
        }
    }
}
