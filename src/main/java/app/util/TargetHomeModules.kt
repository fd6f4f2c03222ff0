package app.util

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorsazo.bbw.R
import app.basket.ui.ScreenContent2
import app.birthday.AppBarActionItem
import app.content.model.ContentModule
import app.content.model.VideoModule
import app.design.PrimaryButton
import app.guesthome.GuestHomeComponent
import app.guesthome.InitialLoadSucceeded
import app.guesthome.IsActiveState
import app.guesthome.PromptState
import app.home.compose.PlayerLifecycleEffect
import app.home.compose.RenderTiles
import app.target.updatePropositions
import app.strings.appStrings
import app.theme.DesignSystem
import app.ui.button.FloatingActionButtonArrow
import app.ui.button.ShortcutButtons
import app.ui3.PlayerManager
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.optimize.DecisionScope
import com.adobe.marketing.mobile.optimize.Offer
import com.adobe.marketing.mobile.optimize.Optimize
import descriptors.ClassDescriptor
import jvm.JvmClassNames
import platform.KotlinToJavaClassMap
import resolve.fqNameSafe
import target.TargetCtaCallback
import typemapping.DefaultTypeMappingConfiguration

// Moved as they stand from TargetComposablesKt.kt: the guest home's action buttons, module list and carousel, the Adobe
// Target offer text, the playable video modules and a JVM member signature (the basket's listed ScreenContent2, the home's
// GuestHomeComponent of another shape, app.guesthome.PromptState, app.home.compose.PlayerLifecycleEffect/RenderTiles,
// app.design.PrimaryButton, Adobe's Optimize extension, target.TargetCtaCallback, the Kotlin compiler's descriptors and
// a VideoModule with a videoId, in no file).
@Composable
fun ActionButtons(
    onPrimary: (Boolean) -> Unit,
    onSecondary: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_home),
            contentDescription = appStrings().logoDescription(),
            modifier = Modifier.fillMaxWidth()
                .clickable{ onSecondary(false) },
            contentScale = ContentScale.FillWidth
        )
        ShortcutButtons(
            appStrings().shop().uppercase(),
            modifier = Modifier.fillMaxWidth().padding(DesignSystem.spacings.sm),
            onClick = { onSecondary(true) })

        PrimaryButton(
            modifier = Modifier.padding(bottom = DesignSystem.spacings.sm),
            text = appStrings().backToTop(),
            enabled = true,
            isLoading = false,
            onClick = { onPrimary(true) },
        )
    }
}

@Composable
fun HomeModuleList(
    uiState: List<ContentModule>,
    isActive: IsActiveState,
    clearPropositions: Boolean,
    sendActionEvent: (String,String) -> Unit,
    onButtonStartClick: (PromptState) -> Unit,
    onButtonEndClick: (PromptState) -> Unit,
) {
    val lazyListState = rememberLazyListState()
    val context = LocalContext.current
    // The PlayerManager is remembered, so playerHolder below holds the same one for the player and
    // lifecycle effect.
    val playerHelper = remember { PlayerManager(context) }

    // Scroll management refs
    val firstVisible = remember { mutableIntStateOf(0) }
    val lastVisible = remember { mutableIntStateOf(0) }
    var jsonResponse by remember { mutableStateOf<String>("") }
    val initValuesChange = remember { mutableStateOf(false) }

    // The Boolean parameter shadows the function name, so the call is qualified
    jsonResponse = app.util.clearPropositions(appStrings().shop(), clearPropositions)
    // Forwards active-state changes to the player manager; restarts only when isActive changes.
    LaunchedEffect(isActive) {
        playerHelper.onActiveStateChanged(isActive)
    }
    // Record the first/last visible item once scrolling settles
    LaunchedEffect(lazyListState) {
        // Emits only when the scrolling flag changes, so the indices below are taken once per
        // settled scroll, not on every frame.
        snapshotFlow { lazyListState.isScrollInProgress }
            .collect { inProgress ->
                if (!inProgress) {
                    val layoutInfo = lazyListState.layoutInfo
                    val currentLastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index
                    val currentFirstVisibleIndex = layoutInfo.visibleItemsInfo.firstOrNull()?.index

                    // An empty visible list yields null, so the previous indices are kept rather
                    // than reset.
                    if (currentLastVisibleIndex != null) {
                        lastVisible.intValue = currentLastVisibleIndex
                    }
                    if (currentFirstVisibleIndex != null) {
                        firstVisible.intValue = currentFirstVisibleIndex
                    }
                    // Set after the first settle so the playable set stays empty until the list
                    // has rested at least once; before that no video is offered for playback.
                    initValuesChange.value = true
                }
            }
    }
    val playableModuleKeys = remember(lazyListState, uiState) {
        derivedStateOf {
            // Reads initValuesChange and layoutInfo inside derivedStateOf, so the set is
            // recomputed when either changes and readers recompose only when the result differs.
            if (initValuesChange.value) {
                filterPlayableModules(ArrayList(lazyListState.layoutInfo.visibleItemsInfo), uiState, playerHelper)
            } else {
                ArrayList()
            }
        }
    }
    val activeModuleKeys = remember(lazyListState, uiState) {
        derivedStateOf {
            // Narrows the playable keys to at most one when there are two or more, based on scroll
            // direction.
            selectActiveModules(playableModuleKeys.value, lazyListState.lastScrolledForward)
        }
    }
    // Remembered so ScreenContent2 and PlayerLifecycleEffect keep the same player manager across
    // recompositions.
    val playerHolder = remember { mutableStateOf(playerHelper) }
    PlayerLifecycleEffect(LocalLifecycleOwner.current, playerHolder.value)
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        items(uiState, key = { it.moduleKey }) { module ->
            ScreenContent2(
                module,
                jsonResponse,
                sendActionEvent,
                module.moduleKey in playableModuleKeys.value,
                module.moduleKey in activeModuleKeys.value,
                playerHolder.value,
                onButtonEndClick,
                onButtonStartClick
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoreLocatorButton(
    viewModel: GuestHomeComponent,
    modifier: Modifier,
    title: String
) {
    val animatePrimButton = viewModel.animatePrimButton.collectAsStateWithLifecycle()
    val animateShoButton = viewModel.animateHomeButton.collectAsStateWithLifecycle()
    var isPrimaryVisible by remember { mutableStateOf("") }

    val storeLocatorAction = AppBarActionItem(
        R.drawable.guest_home_icon,
        DesignSystem.toColor(DesignSystem.colors.primary),
        appStrings().storeLocator(),
        viewModel::onStoreLocatorClicked
    )

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.headlineSmall,
                        color = Color.White
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = DesignSystem.toColor(DesignSystem.colors.primary),
                    titleContentColor = Color.White
                ),
                actions = {
                    if (!animatePrimButton.value) {
                        IconButton(onClick = storeLocatorAction.onClick) {
                            Icon(
                                painter = painterResource(id = storeLocatorAction.iconRes),
                                contentDescription = storeLocatorAction.title,
                                tint = storeLocatorAction.tint
                            )
                        }
                    }
                }
            )
        },
        containerColor = DesignSystem.toColor(DesignSystem.colors.neutralWhite)
    ) { innerPadding ->
        Column(
            modifier = modifier.padding(innerPadding)
        ) {
            AnimatedVisibility(
                animatePrimButton.value,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Card(
                    modifier = Modifier
                        .padding( horizontal = DesignSystem.spacings.lg)
                        .offset(y = -50.dp)
                        .zIndex(1f),
                    elevation = CardDefaults.cardElevation(8.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = DesignSystem.toColor(DesignSystem.colors.neutralWhite)
                    )
                ) {

                    ActionButtons(
                        onPrimary = {
                            if (isPrimaryVisible == ""){
                                isPrimaryVisible = "animatingUp"
                            }
                            viewModel.onBackToTopClicked()
                        },
                        onSecondary = {
                            viewModel.onNavigateToShopClicked()
                        },
                    )
                }
            }
            AnimatedVisibility(
                visible = animateShoButton.value,
                enter = fadeIn() + slideInVertically(),
                exit = fadeOut() + slideOutVertically()
            ) {
                FloatingActionButtonArrow(
                    modifier = Modifier,
                    onClick = {
                        viewModel.animatePrimaryButton(true)
                        if(isPrimaryVisible == "animatingUp")
                            isPrimaryVisible = ""
                    },
                    width = DesignSystem.sizing.width.fabArrowSm * 1.5f,
                    height = DesignSystem.sizing.height.fabArrowSm
                )
            }
        }

    }
}

@Composable
fun ModuleCarousel(
    viewModel: GuestHomeComponent,
    uiState: InitialLoadSucceeded,
    isActive: IsActiveState,
    onButtonStartClick: () -> Unit,
    onButtonEndClick: () -> Unit
) {
    val context = LocalContext.current
    val playerHelper = remember { PlayerManager(context) }
    val lazyListState = rememberLazyListState()

    // Scroll management refs
    val firstVisible = remember { mutableIntStateOf(0) }
    val lastVisible = remember { mutableIntStateOf(0) }
    val initValuesChange = remember { mutableStateOf(false) }
    val scrollConfig = viewModel.scrollConfig.collectAsStateWithLifecycle()

    LaunchedEffect(isActive) {
        playerHelper.onActiveStateChanged(isActive)
    }

    // Record the first/last visible item once scrolling settles
    LaunchedEffect(lazyListState) {
        snapshotFlow { lazyListState.isScrollInProgress }
            .collect { isScrolling ->
                if (!isScrolling) {
                    val layoutInfo = lazyListState.layoutInfo
                    val visibleItems = layoutInfo.visibleItemsInfo
                    val lastVisibleIdx = visibleItems.lastOrNull()?.index
                    // Unlike HomeModuleList, an empty visible list resets the first index to 0
                    // here while the last index keeps its previous value.
                    val firstVisibleIdx = visibleItems.firstOrNull()?.index ?: 0
                    if (lastVisibleIdx != null) {
                        lastVisible.intValue = lastVisibleIdx
                    }
                    firstVisible.intValue = firstVisibleIdx
                    initValuesChange.value = true
                }

            }
    }

    val playableModuleKeys = remember(lazyListState, uiState.homeModules) {
        derivedStateOf {
            if (initValuesChange.value) {
                filterPlayableModules(ArrayList(lazyListState.layoutInfo.visibleItemsInfo), uiState.homeModules, playerHelper)
            } else {
                ArrayList()
            }
        }
    }
    val activeModuleKeys = remember(lazyListState, uiState.homeModules) {
        derivedStateOf {
            selectActiveModules(playableModuleKeys.value, lazyListState.lastScrolledForward)
        }
    }
    val playerHolder = remember { mutableStateOf(playerHelper) }

    // Runs again whenever the selected key changes; an unknown key gives -1 and nothing is
    // scrolled or tracked.
    LaunchedEffect(uiState.selectedModuleKey) {
        val index = uiState.homeModules.indexOfFirst { it.moduleKey == uiState.selectedModuleKey }
        if (index >= 0) {
            lazyListState.animateScrollToItem(index)
            // Reached only after the scroll animation finishes, since animateScrollToItem suspends
            // until then.
            viewModel.homeModuleTrackComplete()
        }
    }

    PlayerLifecycleEffect(LocalLifecycleOwner.current, playerHolder.value)
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        items(uiState.homeModules, key = { it.moduleKey }) { moduleUi ->
            RenderTiles(
                module = moduleUi,
                isPlayable = moduleUi.moduleKey in playableModuleKeys.value,
                isActive = moduleUi.moduleKey in activeModuleKeys.value,
                player = playerHolder.value,
                scrollConfig = scrollConfig.value,
                onButtonStartClick = onButtonStartClick,
                onButtonEndClick = onButtonEndClick
            )
        }
    }
}

// Returns the Adobe Target offer for the shared decision scope, or the default value when none is available
@Composable
fun clearPropositions(defaultValue: String, enabled: Boolean): String {
    // Falls back to defaultValue whenever the feature is off or no offer text has arrived yet, so
    // callers always get a usable string.
    var result = defaultValue
    if (enabled) {
        val decisionScopes = arrayListOf(DecisionScope("Adobe Target"))
        val data = HashMap<String, Any>()
        updatePropositions(decisionScopes, data, data)
        // Remembered so the text delivered by TargetCtaCallback survives recomposition; writing it
        // recomposes the caller, which then returns the offer instead of the default.
        val offerText = remember { mutableStateOf("") }
        Optimize.getPropositions(
            decisionScopes,
            TargetCtaCallback(defaultValue, offerText, decisionScopes) { offer: Offer -> offer.content }
        )
        val value = offerText.value
        // An empty offer counts as "none yet", so the default stays; an offer whose content is the
        // empty string can never replace it.
        if (value.isNotEmpty()) {
            result = value
        }
        // Sent after the request so the cached propositions are reset; a later enabled call
        // fetches again.
        MobileCore.dispatchEvent(
            Event.Builder(
                "Optimize Clear Propositions Request",
                "com.adobe.eventType.optimize",
                "com.adobe.eventSource.requestReset"
            ).build()
        )
    }
    return result
}

// Keys of the visible items whose module is a video that the player can handle
fun filterPlayableModules(
    visibleItems: ArrayList<LazyListItemInfo>,
    homeModules: List<ContentModule>,
    playerHelper: PlayerManager
): ArrayList<Any> {
    // Keys come from the LazyColumn items; items(list) without a key lambda gives index-based
    // keys, so matching against moduleKey depends on how the items are keyed.
    val keys = visibleItems.map { it.key }
    // Keeps the visible-item order, so the first entry is the topmost playable module and the last
    // the bottommost.
    return keys.filterTo(ArrayList()) { key ->
        homeModules.any {
            // A module counts only if it is a VideoModule and the player manager already has a
            // player for its videoId.
            it.moduleKey == key && it is VideoModule && playerHelper.getPlayer(it.videoId) != null
        }
    }
}
fun signature(classDescriptor: ClassDescriptor, jvmDescriptor: String): String {
    // Kotlin classes with a Java counterpart, for example kotlin.String to java.lang.String, use
    // the mapped class name.
    val classId = KotlinToJavaClassMap.mapKotlinToJava(classDescriptor.fqNameSafe.fqNameUnsafe)
    val internalName = if (classId != null) {
        JvmClassNames.internalNameOf(classId)
    } else {
        // Classes without a mapping get their internal name from the default type-mapping
        // configuration.
        computeInternalName(classDescriptor, DefaultTypeMappingConfiguration)
    }
    // Joins the internal class name and the JVM member descriptor with a dot.
    return "$internalName.$jvmDescriptor"
}
