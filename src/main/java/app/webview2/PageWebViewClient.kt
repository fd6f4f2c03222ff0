/*
 * Mirrors WebView navigation events into a shared PageState and PageNavigator and into the
 * BrowserComponent's UI state. Page start resets the per-page fields and may stop the load so the
 * component can navigate again when a session refresh is needed. Each page finish opens a fresh
 * message channel to the page, then raises the loading progress to 100%. Resource and HTTP errors
 * whose URL matches the view's current URL switch the UI to the error page.
 */
package app.webview2

import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.HttpAuthHandler
import android.webkit.WebMessage
import android.webkit.WebMessagePort
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.parsePageId
import app.common.parseUrl
import app.common.reduce
import app.config.AppConfig
import app.webstate.Finished
import app.webstate.LoadError
import app.webstate.Loading
import app.webstate.PageNavigator
import app.webstate.PageState
import app.webview.BrowserComponent
import app.webview.ErrorWebPage
import app.webview.LoadingWebPage

internal class PageWebViewClient(
    @JvmField val component: BrowserComponent,
) : WebViewClient() {
    /**
     * Both lateinit fields must be assigned before the client gets its first callback, or reading
     * them throws.
     */
    lateinit var state: PageState
    lateinit var navigator: PageNavigator

    /**
     * Set when onPageStarted stops a load for a session refresh. The next onPageFinished still
     * marks the load Finished and sets up the channel, then clears the flag and returns before the
     * progress update.
     */
    private var ignoreNextPageFinish = false

    /**
     * Keeps port 0 of the current channel so it can be closed when the next page's channel
     * replaces it.
     */
    private var messagePort: WebMessagePort? = null

    private val handlerDelayMs: Long = 500L

    private fun updateStateOnPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        state.loadState.value = Finished
    }

    /**
     * Clears title, icon and errors so values from the previous page are not shown for the new
     * one.
     */
    private fun updateStateOnPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.loadState.value = Loading(progress = 0f)
        state.errors.clear()
        state.title.value = null
        state.icon.value = null
        state.url.value = url
    }

    /**
     * A null error is passed to super but not recorded.
     */
    private fun recordReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        error?.let {
            state.errors.add(LoadError(request, it))
        }
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Read from the WebView on every history change so the back and forward flags match its
        // history list.
        navigator.canGoBack.value = view.canGoBack()
        navigator.canGoForward.value = view.canGoForward()
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        // Resends the form data every time, without asking the user.
        resend?.sendToTarget()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        updateStateOnPageFinished(view, url)

        // Acquire ref to port 0; setup message handling callback:
        var port0: WebMessagePort? = null
        // Each finished page gets a new channel, so the old port is closed first.
        messagePort?.close()
        messagePort = null
        try {
            val ports = view.createWebMessageChannel()
            if (ports.isNotEmpty()) {
                port0 = ports[0]
                messagePort = port0
                // Messages arriving on port 0 go to a WebMessageHandler that holds this client.
                port0?.setWebMessageCallback(
                    WebMessageHandler(this)
                )
            }
            // Use default port 0 & port 1 to handle messages:
            // port 0 - (callbacks from web api->mobile) + port 1 (communication mobile->web api)
            view.postWebMessage(
                /* message = */ WebMessage("callNative", arrayOf(ports[1])),
                /* targetOrigin = */ Uri.parse(url)
            )
        } catch (e: Exception) {
            // Release the port if the channel could not be set up:
            port0?.close()
        }

        if (ignoreNextPageFinish) {
            ignoreNextPageFinish = false
            return
        }

        // Update UI state with 100% progress:
        val progress = 1.0f
        // Only a loading UI state is changed; any other UI state is left as it is.
        val uiState = component.state.value.uiState
        if (uiState is LoadingWebPage) {
            component.mutableState.reduce { current ->
                current.copy(
                    uiState = uiState.copy(
                        progress = when {
                            // Progress never goes down: a current 0.6 becomes 1.0, and a current
                            // 1.0 stays 1.0.
                            progress > uiState.progress -> progress
                            else -> uiState.progress
                        },
                    ),
                )
            }
        }

        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (state.loadState.value is Finished) {
                    state.loadState.value = Finished
                }
            },
            handlerDelayMs,
        )
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        updateStateOnPageStarted(view, url, favicon)
        // The load is stopped and the component navigates to the same URL itself.
        if (component.isSessionRefreshNeeded()) {
            ignoreNextPageFinish = true
            view.stopLoading()
            url?.also { component.navigateToUrl(url) }
        } else {
            // Without a refresh, the started URL is recorded in the component state.
            url?.also { url ->
                component.mutableState.reduce { current ->
                    current.copy(
                        url = url,
                    )
                }
            }
        }

        // Handle deeplinking:
        url?.also { u ->
            // Parse the url's query parameters:
            runCatching { parseUrl(u) }.mapCatching { parsedUrl ->
                val parameters = parsedUrl.parameters
                // Only URLs containing this text that have a parsable pageId trigger a deeplink.
                // The link parameter falls back to the full URL, and parse failures are swallowed
                // by runCatching.
                if (u.contains("quiz.example")) {
                    parameters["pageId"]?.let { parsePageId(it) }?.also { pId ->
                        val link: String? = parameters["link"]
                        component.handleDeeplink(pId, link ?: u)
                    }
                }
            }
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        recordReceivedError(view, request, error)

        // A failed subresource is only recorded; the error page is shown only when the failed
        // request is the page the view is showing.
        if (request != null && view.url == request.url.toString()) {
            component.mutableState.reduce { current ->
                current.copy(uiState = ErrorWebPage)
            }
        }
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler,
        host: String?,
        realm: String?,
    ) {
        // The app's sign-in is for the shop's own host only; any other host's challenge is cancelled.
        if (host == Uri.parse(component.sessionConfig.koin.get<AppConfig>().baseUrl()).host) {
            handler.proceed(
                component.storefront,
                component.cacheVersion
            )
        } else {
            handler.cancel()
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse,
    ) {
        super.onReceivedHttpError(view, request, errorResponse)

        // Uses the same main-page check as onReceivedError, but HTTP errors are not added to
        // state.errors.
        if (view.url == request.url.toString()) {
            component.mutableState.reduce { current ->
                current.copy(uiState = ErrorWebPage)
            }
        }
    }
}
