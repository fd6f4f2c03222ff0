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
import app.dialog.DialogHost
import app.error.ErrorView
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
import kotlinx.coroutines.launch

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
                                pullDistance.floatValue = 0f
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
                    {
                        reloadCount.intValue++
                        isRefreshing.value = true
                    },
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
