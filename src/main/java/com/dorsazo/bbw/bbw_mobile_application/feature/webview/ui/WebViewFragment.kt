package com.dorsazo.bbw.bbw_mobile_application.feature.webview.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebMessage
import android.webkit.WebMessagePort
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseFragment
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentWebViewBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.shop.model.WebPostMessage
import com.dorsazo.bbw.bbw_mobile_application.feature.shop.viewmodel.CommonWebViewModel
import com.google.gson.Gson

/**
 * A web page in the app: the base of the shop tab and of the full-screen web modal. It holds the
 * WebView in the layout's holder, loads the page once the session's cookies are valid, shows the
 * tap-to-retry state when a load fails, and passes the page's posted messages (through a message
 * port) to [CommonWebViewModel], whose events it carries out. Subclasses change how the WebView is
 * got, the navigation bar and the refresh layout.
 */
open class WebViewFragment : BaseFragment<FragmentWebViewBinding>() {

    var webView: WebView? = null

    val commonWebViewModel: CommonWebViewModel by viewModels {
        ViewModelProviderFactory(BBWApplication.application)
    }

    /** The page the fragment was opened with. */
    val baseUrl: String?
        get() = arguments?.getString(EXTRA_MODULE_PATH)

    private var port: WebMessagePort? = null
    private var loadFailed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = bindAndInflateView(inflater, R.layout.fragment_web_view, container)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setViewModel(commonWebViewModel)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attemptToAddWebView()
        configureWebView()
        setWebViewGesture()
        disableOrEnableRefreshLayout()
        observeViewModel()
        loadNavBar()
        baseUrl?.let { url ->
            if (commonWebViewModel.isValidCookies()) loadUrlInWebView(url) else commonWebViewModel.fetchCookies(url)
        }
    }

    /** Puts a WebView of its own, made once, into the layout's holder. */
    open fun attemptToAddWebView() {
        if (webView == null) {
            val context = context ?: return
            webView = WebView(context)
        }
        (webView?.parent as? ViewGroup)?.removeView(webView)
        binding?.webViewHolder?.addView(webView)
    }

    open fun setWebViewGesture() {}

    /** The plain web page has no pull to refresh. */
    open fun disableOrEnableRefreshLayout() {
        binding?.webRefreshView?.isEnabled = false
    }

    open fun hideRefreshLayout() {
        binding?.webRefreshView?.isRefreshing = false
    }

    open fun loadNavBar() {}

    open fun hideNavBar() {}

    open fun showNavBar() {}

    /** Called after each page load, when the back and forward history may have changed. */
    open fun determineButtonState() {}

    open fun trackWebViewLoadFail() {}

    /** A page asked for a native tab; only the dashboard's tabs can switch. */
    open fun switchToNative(navMenuItemType: LBAMenuItem.NavMenuItemType, deepLinkData: String?) {}

    /** Loads [url], or reloads the current page when it is null. */
    fun loadUrlInWebView(url: String?) {
        val view = webView ?: return
        if (url.isNullOrEmpty()) view.reload() else view.loadUrl(url)
    }

    /**
     * Opens a message channel to the loaded page: one port goes to the page, the page's messages on
     * the other (JSON) go to the view model.
     */
    fun initPort() {
        val view = webView ?: return
        port?.close()
        val channel = view.createWebMessageChannel()
        port = channel[0]
        channel[0].setWebMessageCallback(object : WebMessagePort.WebMessageCallback() {
            override fun onMessage(messagePort: WebMessagePort, message: WebMessage) {
                val postMessage = runCatching { Gson().fromJson(message.data, WebPostMessage::class.java) }.getOrNull()
                commonWebViewModel.processPostMessage(postMessage)
                commonWebViewModel.extendSessionTime()
            }
        })
        view.postWebMessage(WebMessage("", arrayOf(channel[1])), Uri.parse("*"))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        val view = webView ?: return
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                commonWebViewModel.handleWebViewPopUpLinkClick(request.url.toString())

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                loadFailed = false
                commonWebViewModel.hideTapToRetry(true)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                hideRefreshLayout()
                determineButtonState()
                if (loadFailed) return
                if (isAdded) initPort()
                commonWebViewModel.hideTapToRetry(false)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) {
                    loadFailed = true
                    hideRefreshLayout()
                    commonWebViewModel.handleErrorState()
                    commonWebViewModel.showTapToRetry()
                }
            }
        }
    }

    private fun observeViewModel() {
        val owner = viewLifecycleOwner
        commonWebViewModel.getLoadUrl().observe(owner) { loadUrlInWebView(it) }
        commonWebViewModel.getLoadUrlInWebViewEvent().observe(owner) { loadUrlInWebView(it) }
        commonWebViewModel.getLaunchExternalBrowserEvent().observe(owner) { url ->
            if (!url.isNullOrEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        commonWebViewModel.getSwitchToNativeEvent().observe(owner) { switchToNative(it.first, it.second) }
        commonWebViewModel.getTrackWebViewLoadFailEvent().observe(owner) { trackWebViewLoadFail() }
        commonWebViewModel.getShowWebView().observe(owner) { show ->
            webView?.visibility = if (show == true) View.VISIBLE else View.INVISIBLE
        }
        binding?.wishRetry?.setOnClickListener { commonWebViewModel.tapToRetryClick() }
    }

    override fun onDestroyView() {
        port?.close()
        port = null
        super.onDestroyView()
    }

    companion object {
        const val EXTRA_MODULE_PATH = "EXTRA_MODULE_PATH"

        @JvmStatic
        fun newInstance(url: String?): WebViewFragment {
            val fragment = WebViewFragment()
            fragment.arguments = Bundle().apply { putString(EXTRA_MODULE_PATH, url) }
            return fragment
        }
    }
}
