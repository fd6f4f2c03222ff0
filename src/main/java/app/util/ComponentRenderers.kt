package app.util

import android.view.MotionEvent
import android.webkit.WebView as AndroidWebView
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.zIndex
import app.common.FullScreenLoader
import app.content.model.AudienceType
import app.content.model.ContentModule
import app.content.model.ImageTextContentModule
import app.content.model.ImageTextLayout
import app.content.model.ModuleHeightDefault
import app.content.model.ModuleHeightFixed
import app.content.model.NoReveal
import app.content.model.ScratchToReveal
import app.content.model.ShakeToReveal
import app.content.model.TapToReveal
import app.content.model.VideoContentModule
import app.dialog.DialogHost
import app.error.ErrorView
import app.loyalty.ModuleApiModel
import app.root.RootChild
import app.root.RootComponent
import app.screens.SecondaryContent
import app.theme.DesignSystem
import app.web.WebView
import app.web.WebViewNavigator
import app.web.WebViewState
import app.web.rememberWebViewNavigator
import app.web.rememberWebViewState
import app.webview.BrowserComponent
import app.webview.BrowserError
import app.webview.BrowserLoading
import app.webview2.PageWebViewClient
import app.webview2.ProgressWebChromeClient
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.dorsazo.bbw.shared.utils.ShareRouter
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlinx.coroutines.launch
import ne.A_2

@Composable
fun RootChildContent(
    child: RootChild,
    modifier: Modifier = Modifier
) {
    when (child) {
        is RootChild.Primary -> PrimaryContent(child.component, modifier)
        is RootChild.Secondary -> SecondaryContent(child.component, modifier)
    }
}

@Composable
fun RootContent(component: RootComponent, modifier: Modifier = Modifier) {
    val stack by component.childStack.subscribeAsState()
    Surface(
        modifier = modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
            .focusable(enabled = true)
            .focusTarget()
    ) {
        // Only the active entry of the stack is drawn. Entries behind it are not composed.
        RootChildContent(child = stack.active.instance)
    }
}

@Composable
fun BrowserScreen(
    component: BrowserComponent,
    modifier: Modifier = Modifier,
    showNavigationBar: Boolean = false
) {
    val state by component.state.subscribeAsState()
    val client = remember { PageWebViewClient(component) }
    val chromeClient = remember { ProgressWebChromeClient(component) }
    val webViewState = rememberWebViewState(emptyMap())
    val navigator = rememberWebViewNavigator()
    val progress = remember { derivedStateOf { state.progress } }
    val isReloadRequested = remember { derivedStateOf { state.isReloadRequested } }

    LaunchedEffect(state.url) {
        // Loading only when the WebView has not already loaded this URL keeps recomposition and a
        // restored state from reloading the same page.
        if (webViewState.lastLoadedUrl != state.url) {
            loadUrl(navigator, state.url, component)
        }
    }
    LaunchedEffect(null) {
    }

    Box(modifier = modifier.fillMaxSize()) {
        // The navigator is part of the key, so a new navigator runs the reload check again against
        // the same request flag.
        LaunchedEffect(isReloadRequested.value, navigator) {
            if (isReloadRequested.value) {
                loadUrl(navigator, state.url, component)
            }
        }
        when (state.status) {
            is BrowserLoading -> FullScreenLoader()

            is BrowserError -> ErrorView(
                modifier = Modifier
                    .zIndex(2f)
                    .background(DesignSystem.toColor(DesignSystem.colors.overlayBackground)),
                onRetryClick = { component.onRetryClick() }
            )

            else -> BrowserContent(
                onBackClick = component::onBackArrowSelected,
                onForwardClick = component::onForwardArrowSelected,
                client = client,
                webViewState = webViewState,
                chromeClient = chromeClient,
                navigator = navigator,
                onShareClick = component::onShareButtonClick,
                progress = { progress.value },
                showNavigationBar = showNavigationBar
            )
        }
    }
    // The dialog host is outside the Box, so dialogs show whatever the browser status is.
    DialogHost(component.dialogSlot)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BrowserContent(
    onBackClick: () -> Unit,
    onForwardClick: () -> Unit,
    client: PageWebViewClient,
    webViewState: WebViewState,
    chromeClient: ProgressWebChromeClient,
    navigator: WebViewNavigator,
    onShareClick: (ShareRouter) -> Unit,
    progress: () -> Float,
    showNavigationBar: Boolean,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val reloadCount = remember { mutableIntStateOf(0) }
    val touchStartY = remember { mutableFloatStateOf(0f) }
    val pullDistance = remember { mutableFloatStateOf(0f) }
    val isAtTop = remember { mutableStateOf(false) }
    val isRefreshing = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    LaunchedEffect(isRefreshing.value) {
        if (isRefreshing.value) {
            // This runs each time isRefreshing turns true. The flag is cleared only by the
            // progress effect, so a page that never reaches full progress keeps the indicator
            // showing.
            scope.launch { navigator.reload() }
        }
    }
    // The key is the current progress value, so this runs again on every progress change. It
    // resets the refresh once the value reaches 1.
    LaunchedEffect(progress()) {
        // A fully loaded page ends the pull-to-refresh
        if (progress() >= 1f) {
            isRefreshing.value = false
            pullDistance.floatValue = 0f
        }
    }

    Box(modifier = modifier) {
        Column(modifier = modifier) {
            WebView(
                webViewState,
                modifier.fillMaxSize(),
                false,
                navigator,
                { webView ->
                    webView.webViewClient = client
                    // Tracks a downward pull that starts at the top of the page
                    webView.setOnTouchListener { _, event ->
                        when (event.actionMasked) {
                            MotionEvent.ACTION_DOWN -> {
                                touchStartY.floatValue = event.y
                                // canScrollVertically(-1) is false only when the page cannot
                                // scroll further up, so the pull counts only when it starts at the
                                // top.
                                isAtTop.value = !webView.canScrollVertically(-1)
                            }

                            MotionEvent.ACTION_MOVE ->
                                pullDistance.floatValue = event.y - touchStartY.floatValue

                            // A refresh needs both a start at the top and a net downward movement.
                            // For example, a start at y=100 and a last move at y=160 gives a pull
                            // of 60 and triggers it, while a pull of 0 or an upward drag does not.
                            MotionEvent.ACTION_UP -> if (isAtTop.value && pullDistance.floatValue > 0f) {
                                isRefreshing.value = true
                                // The counter increments on every successful pull, and the
                                // navigation bar's refresh also increments it.
                                reloadCount.intValue++
                            }
                        }
                        // Returning false leaves the event unconsumed, so the WebView still
                        // scrolls and handles taps while the pull is measured.
                        false
                    }
                },
                null,
                client,
                chromeClient,
                { AndroidWebView(context) }
            )
        }
        PullRefreshIndicator(
            refreshing = isRefreshing.value,
            modifier = modifier.align(Alignment.TopCenter),
            state = rememberPullRefreshState(isRefreshing.value, onRefresh = {})
        )
        if (showNavigationBar) {
            Column(modifier = modifier) {
                Spacer(modifier = modifier.weight(1f))
                BrowserNavigationBar(
                    { reloadCount.intValue++ },
                    {
                        onBackClick()
                        // The component is notified first, then the WebView moves back.
                        navigator.navigateBack()
                    },
                    navigator.canGoBack,
                    {
                        onForwardClick()
                        navigator.navigateForward()
                    },
                    navigator.canGoForward,
                    onShareClick
                )
            }
        }
        WebProgressIndicator(progress)
    }
}

/**
 * The header goes with this one load request only, and later navigations inside the page do not
 * carry it.
 */
fun loadUrl(navigator: WebViewNavigator, url: String, component: BrowserComponent) {
    // The extra header is only sent when the component asks for it
    val headers = if (component.isHeaderEnabled) {
        mapOf(component.headerName to component.headerValue)
    } else {
        emptyMap()
    }
    navigator.loadUrl(url, headers)
}

/**
 * The fields name, version and version_major are required, and build may be absent. A missing key
 * or a non-string value raises one of the caught exceptions, which is rethrown as
 * JsonParseException so callers handle a single type.
 */
fun parseOs(jsonObject: JsonObject): A_2 {
    try {
        val name = jsonObject.get("name").asString
        val version = jsonObject.get("version").asString
        // The safe call covers only an absent key. A JSON null value still throws inside asString.
        val build = jsonObject.get("build")?.asString
        val versionMajor = jsonObject.get("version_major").asString
        return A_2(name, version, build, versionMajor)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    }
}

/**
 * Matching ignores case. Any other value gives null, and callers treat null as a reason to skip
 * the item.
 */
fun audienceTypeOf(value: String): AudienceType? =
    when (value.lowercase()) {
        "loyalty" -> AudienceType.Loyalty
        "guest" -> AudienceType.Guest
        "both" -> AudienceType.Both
        else -> null
    }

/**
 * The index is the position in the source list, so dropped modules leave gaps in the indices
 * passed on.
 */
fun List<ModuleApiModel>.toContentModules(): ArrayList<ContentModule> =
    mapIndexedNotNullTo(ArrayList()) { index, module -> module.toContentModule(index) }

fun ModuleApiModel.toContentModule(index: Int): ContentModule? {
    // The type check ignores case. Any other type yields no module.
    if (type?.lowercase() != "cmsdigitalcontent:imagetextmodule") return null
    return if (template?.lowercase() == "autoplay video module") {
        val videoLink = (image ?: images?.firstOrNull())?.link
        // A video module needs a link whose type is "video link", whether it comes from the single
        // image or from the first of the list.
        if (videoLink?.type?.lowercase() != "video link") return null
        val videoUrl = videoLink?.url ?: return null
        val previewImage = images?.firstOrNull()?.toContentModuleImage()
        // The preview link only serves as poster when it is not the video itself
        val posterLink = previewImage?.link?.takeIf { it.url != videoUrl }
        val firstCta = ctas?.firstOrNull()?.toContentModuleCta()
        // The interaction's CTA wins over the first listed CTA. A video module with neither is
        // dropped.
        val cta = interaction?.cta?.toContentModuleCta() ?: firstCta ?: return null
        val revealType: RevealType = when (interaction?.type?.lowercase()) {
            "shaketoreveal" -> ShakeToReveal
            "scratchtoreveal" -> ScratchToReveal
            "taptoreveal" -> TapToReveal
            else -> NoReveal
        }
        // The id is combined with the list position. A module without an id is dropped.
        val moduleId = (id ?: return null) + index
        val featured = isFeatured ?: false
        // A missing audience becomes an empty string, which matches no audience type, so the
        // module is dropped.
        val audienceType = audienceTypeOf(audience ?: "") ?: return null
        VideoContentModule(
            moduleId,
            featured,
            heading,
            description,
            audienceType,
            cta,
            revealType,
            videoUrl,
            posterLink
        )
    } else {
        val firstImage = images?.firstOrNull()?.toContentModuleImage()
        val moduleId = (id ?: return null) + index
        val featured = isFeatured ?: false
        val audienceType = audienceTypeOf(audience ?: "") ?: return null
        // The image's own link takes priority, and the first image's link is the fallback.
        val link = image?.link?.toContentModuleLink() ?: firstImage?.link
        val ctaList = ctas?.mapNotNull { it.toContentModuleCta() } ?: emptyList()
        val heightValue = height
        // A height of 0 counts the same as no height and falls back to the default.
        val moduleHeight: ModuleHeight = if (heightValue != null && heightValue != 0) {
            ModuleHeightFixed(heightValue)
        } else {
            ModuleHeightDefault
        }
        // Only the two known templates produce a layout. Any other template drops the module.
        val layout = when (template?.lowercase()) {
            "top image" -> ImageTextLayout.TOP_IMAGE
            "block" -> ImageTextLayout.BLOCK
            else -> null
        } ?: return null
        ImageTextContentModule(
            moduleId,
            featured,
            heading,
            description,
            audienceType,
            link,
            ctaList,
            moduleHeight,
            firstImage,
            layout,
            disclaimer
        )
    }
}
