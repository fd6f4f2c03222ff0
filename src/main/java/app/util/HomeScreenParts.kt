package app.util

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.auth.DataBridge
import app.constructor.ConstructorTracker
import app.content.model.VideoModule
import app.listing.ClickCallback
import app.sdk.Sdk
import app.theme.DesignSystem
import app.ui3.PlayerManager
import app.ui3.ShakeDetector
import io.constructor.data.model.conversion.ConversionRequestBody
import java.util.Locale

// Moved as they stand from the object ScreenHelpers (ScreenHelpers.kt), now top-level: the home's scaffold, lifecycle
// observer and module renderer, and a Constructor conversion's send (app.auth.DataBridge without uiStateFlow and
// recommendationsFlow, ModuleTitle, ModuleRenderer, HomeTopBar, HomeScreenContent, app.listing.ClickCallback, the
// search SDK's app.sdk.Sdk and ConversionRequestBody, RxJava's coded Nl/Fl, in no file).
    @Composable
    fun showScaffold(homeScreenState: DataBridge) {
        // Both flows are collected here, so the scaffold recomposes whenever either UI state
        // changes.
        val homeScreenUiState by homeScreenState.uiStateFlow.asState()
        val recommendationUiState by homeScreenState.recommendationsFlow.asState()

        val textColors = DesignSystem.textColorsLocal.current
        val backgroundColor = DesignSystem.ammpColorValue(textColors.backgroundBase)

        // The content receives the scaffold's padding so it is not drawn under the top bar.
        Scaffold(
            topBar = { HomeTopBar(homeScreenState) },
            containerColor = backgroundColor,
            content = { paddingValues ->
                HomeScreenContent(homeScreenState, homeScreenUiState, recommendationUiState, paddingValues)
            }
        )
    }

    @Composable
    fun observeLifecycle(
        lifecycleOwner: LifecycleOwner,
        shakeDetector: ShakeDetector
    ) {
        // Keeps the shake detector attached to the owner's lifecycle while in composition.
        DisposableEffect(lifecycleOwner) {
            lifecycleOwner.lifecycle.addObserver(shakeDetector)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(shakeDetector)
            }
        }
    }

    @Composable
    fun renderModule(
        module: VideoModule,
        isLastItem: Boolean,
        showManualAdButton: Boolean,
        playerHelper: PlayerManager,
        onClick: ClickCallback
    ) {
        // Reading the configuration here recomposes this function when the screen width changes,
        // for example on rotation.
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        // Module height derived from the current screen width.
        val moduleHeight = remember(module, screenWidthDp) { derivedStateOf { module.playerHeight(screenWidthDp) } }
        // Saved across configuration changes and process recreation, so an open manual ad dialog
        // survives rotation.
        val showManualAdDialog = rememberSaveable { mutableStateOf(false) }
        val context = LocalContext.current
        // A new detector is built on every recomposition. Each instance toggles the dialog flag,
        // so a shake opens or closes it.
        val shakeDetector = ShakeDetector(context) {
            showManualAdDialog.value = !showManualAdDialog.value
        }
        // The effect is keyed on the lifecycle owner only. The observer is therefore the detector
        // from the first composition and is removed when the composable leaves composition.
        observeLifecycle(LocalLifecycleOwner.current, shakeDetector)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(moduleHeight.value.toFloat().dp)
        ) {
            ModuleRenderer.ModuleContent(
                module,
                isLastItem,
                showManualAdButton,
                playerHelper
            ) { item ->
                showManualAdDialog.value = false
                onClick(item)
            }
            // The title is hidden while the dialog flag is set and fades out when it becomes
            // hidden.
            AnimatedVisibility(
                visible = !showManualAdDialog.value,
                exit = fadeOut()
            ) {
                ModuleTitle(module)
            }
        }
    }

    fun sendConversion(
        tracker: ConstructorTracker,
        itemName: String,
        customerID: String,
        variation: String? = null,
        amount: Double?,
        term: String?,
        section: String? = null,
        conversionType: String? = null
    ) {
        var section = section
        // The session id is refreshed through the callback before the request body reads
        // sessionId() below, so the body carries the current session.
        Sdk.preferenceHelper.sessionId(Sdk.sessionCallback)
        // An explicit section from the caller takes precedence. The stored default is used only
        // when none is given.
        if (section == null) {
            section = Sdk.preferenceHelper.defaultSection()
        }
        val requestBody = ConversionRequestBody(
            term,
            customerID,
            variation,
            itemName,
            amount?.let { String.format(Locale.US, "%.2f", it) },
            conversionType,
            null,
            null,
            "cioand-2.35.0",
            Sdk.preferenceHelper.clientId(),
            Sdk.preferenceHelper.sessionId(),
            Sdk.preferenceHelper.apiKey(),
            Sdk.configMemoryHolder.label,
            Sdk.configMemoryHolder.valueType,
            Sdk.configMemoryHolder.annotations,
            true,
            section,
            System.currentTimeMillis()
        )
        // The returned completable is passed to c() before it is subscribed.
        val completable = Sdk.dataManager.constructorApi.trackConversion(
            requestBody,
            emptyMap<String, String>()
        ).c(Nl.f_2.b)
        val disposables = Sdk.disposables
        // Both callbacks are empty, so success and failure of the conversion request are both
        // ignored silently.
        val observer = Fl.b_2({ }, { })
        completable.a(observer)
        // The observer is registered with the shared SDK disposables, so clearing that container
        // cancels any pending request.
        disposables.b(observer)
    }
