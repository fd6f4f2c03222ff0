/*
 * Shows the shop web page inside a dashboard tab, using a WebView obtained from the application
 * object and moved into this fragment's holder view. Scroll gestures on the WebView slide the
 * bottom navigation bar out or back, and a scroll-changed listener allows pull-to-refresh only
 * near the top of the page. Deep links become absolute URLs and load only when they differ from
 * the current page, while back, forward and share buttons act on the WebView's history and URL. A
 * shared RefreshViewModel flag lets other screens request a reload, which this fragment performs
 * and then clears.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.shop.ui

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.dashboard.contract.DashboardActivityContract
import com.dorsazo.bbw.bbw_mobile_application.dashboard.contract.DashboardFragment
import com.dorsazo.bbw.bbw_mobile_application.dashboard.viewmodel.RefreshViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.shop.listener.ApplicationSelectorReceiver
import com.dorsazo.bbw.bbw_mobile_application.feature.webview.ui.WebViewFragment
import com.alvenia.libs.foundationkit.utils.LBFAndroidUtils

/**
 * A [Fragment] subclass to show web page on app.
 * Use the [ShopWebViewFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ShopWebViewFragment : WebViewFragment(), DashboardFragment {

    /**
     * Scoped to the activity, so other fragments of the same activity see the same refreshShopTab
     * flag.
     */
    private val refreshViewModel: RefreshViewModel by activityViewModels()
    /**
     * Stays null when the host activity does not implement the contract, and then switchToNative
     * does nothing.
     */
    private var dashboardContract: DashboardActivityContract? = null
    /**
     * Starts true because the bar begins untranslated, and lets hideNavBar and showNavBar start an
     * animation only when the state actually changes.
     */
    private var navBarVisible = true
    /**
     * Kept so attachScrollListener can unregister the previous listener before adding a new one.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dashboardContract = activity as? DashboardActivityContract
    }

    override fun switchToNative(navMenuItemType: LBAMenuItem.NavMenuItemType, deepLinkData: String?) {
        dashboardContract?.navigateToTab(navMenuItemType, deepLinkData)
    }

    override fun attemptToAddWebView() {
        // If no WebView exists yet and there is no activity or holder view, the method returns and
        // webView stays null; callers check for that afterward.
        if (webView == null) {

            if (activity == null) return
            val viewHolder = binding?.webViewHolder ?: return
            webView = BBWApplication.application.getStaticWebView(viewHolder)
        }

        // moving the view from old parent if any to prevent error
        (webView?.parent as? ViewGroup)?.removeView(webView)
        binding?.webViewHolder?.addView(webView)

        // This layout listener fires on every layout pass. Because attachScrollListener swaps out
        // its earlier scroll listener, only the latest one stays registered on the observer.
        webView?.let { wView ->
            wView.viewTreeObserver.addOnGlobalLayoutListener {
                attachScrollListener(wView, this@ShopWebViewFragment)
            }
        }
    }


    override fun disableOrEnableRefreshLayout() {
    }

    /**
     * Stops the refresh spinner only while it is running.
     */
    override fun hideRefreshLayout() {
        binding?.webRefreshView?.apply {
            if (isRefreshing) {
                isRefreshing = false
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setWebViewGesture() {
        // The touch listener returns the detector's result, so the WebView still handles any touch
        // the detector does not report as consumed.
        val gestureDetector = GestureDetector(context, SwipeGestureDetector())
        webView?.setOnTouchListener { v, event ->
            gestureDetector.onTouchEvent(event)
        }
    }

    override fun hideNavBar() {
        if (!navBarVisible) return
        // Moves the bar down by the dimension's pixel offset over 500 ms, which takes it off
        // screen; showNavBar animates it back to 0.
        val translation = resources.getDimensionPixelOffset(R.dimen.bbw_size_92dp).toFloat()
        binding?.navBar?.animate()?.translationY(translation)?.setDuration(500L)?.start()
        navBarVisible = false
    }

    override fun showNavBar() {
        if (navBarVisible) return
        binding?.navBar?.animate()?.translationY(0f)?.setDuration(500L)?.start()
        navBarVisible = true
    }

    override fun activityReEnter(resultCode: Int, data: Intent) {}

    inner class SwipeGestureDetector : SimpleOnGestureListener() {
        /**
         * distanceY is the previous y minus the current y. For example, a finger moving from y=400
         * to y=380 gives 20, which hides the bar. Zero or negative values show it.
         */
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (distanceY > 0) {
                hideNavBar()
            } else {
                showNavBar()
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes any open soft keyboard when the page goes to the background.
        LBFAndroidUtils.hideKeyboard(activity)
    }

    override fun setDeepLinkData(deepLinkData: String, subMenuType: LBASubMenuItem.SubMenuItemType?) {
        // Any string containing "http" is used as is. A non-empty relative path such as "/cart" is
        // joined to the environment base URL, and an empty string stays empty, so nothing is
        // loaded.
        val finalUrl = if (!deepLinkData.contains("http")) {
            if (deepLinkData.isNotEmpty()) {
                AppUtils.combinedEnvUrlWithRelativePath(activity, deepLinkData)
            } else {
                ""
            }
        } else {
            deepLinkData
        }
        // Skips reloading the page already shown, which would reset its state.
        if (webView?.url != finalUrl && finalUrl.isNotEmpty()) {
            loadUrlIfNeeded(finalUrl)
        }
    }

    private fun loadUrlIfNeeded(finalUrl: String) {
        // May create the WebView first. The load is skipped if the fragment is no longer attached.
        if (webView == null) {
            attemptToAddWebView()
        }
        if (!isAdded || activity == null) return
        loadUrlInWebView(finalUrl)
    }


    override fun onResume() {
        super.onResume()

        // Restores the WebView if needed, retries a URL that failed earlier, and starts initPort
        // only once a WebView exists.
        if (webView == null) {
            attemptToAddWebView()
        }
        commonWebViewModel.retryLoadFailureUrl(webView?.url)

        if (webView != null) {
            initPort()
        }
        // Unless the stored preference is true, FLAG_SECURE blocks screenshots and screen
        // recording of this window.
        if (!BBWApplication.application.lbDataKit.sharedPreferences.getBooleanValue("ENABLE_SCREEN_RECORD", false)){
            activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

    }

    /**
     * Blue or grey arrows and their descriptions follow the WebView's history at the moment of the
     * call.
     */
    override fun determineButtonState() {
        updateForwardButtonState(webView?.canGoForward() == true)
        updateBackButtonState(webView?.canGoBack() == true)
    }

    override fun trackWebViewLoadFail() {
        super.trackWebViewLoadFail()
        BBWApplication.application.analyticsTracker
                .trackWebRetryFailure("Shop")
    }

    /**
     * Returns true when it used a history step, so the caller does not handle back itself. False
     * means there is no page to go back to.
     */
    override fun onBackKeyPress(): Boolean {
        if (webView?.canGoBack() == true) {
            commonWebViewModel.hideTapToRetry(false)
            webView?.goBack()
            BBWApplication.application.analyticsTracker.trackCustomEvent(
                    "Shop Navigation Back Arrow Selected")
            return true
        }
        return false
    }

    private fun refreshPage(fragment: ShopWebViewFragment) {
        // With valid cookies, the current URL is reloaded. Otherwise cookies are fetched for the
        // current URL, or failing that the module path argument, or failing that the environment
        // URL.
        if (fragment.commonWebViewModel.isValidCookies()) {
            webView?.let { view ->
                view.url?.let {
                    view.loadUrl(it)
                }
            }
        } else {
            val moduleUrl = webView?.url
                    ?: (arguments?.getString("EXTRA_MODULE_PATH")
                            ?: AppUtils.getEnvUrl(context))
            fragment.commonWebViewModel.fetchCookies(moduleUrl)
        }
    }

    private fun onRefreshShopTabChanged(fragment: ShopWebViewFragment, aBoolean: Boolean) {
        // After reloading, the flag is set back to false, so later observations do not reload
        // again; the false value re-enters here and does nothing.
        if (aBoolean) {
            if (webView != null) {
                fragment.loadUrlInWebView(webView?.url)
            }
            refreshViewModel.refreshShopTab.postValue(false)
        }
    }

    private fun attachScrollListener(wView: WebView, fragment: ShopWebViewFragment) {
        val viewTreeObserver = wView.viewTreeObserver
        // Only the listener this fragment added last is removed, so repeated calls do not stack
        // listeners.
        scrollChangedListener?.let { viewTreeObserver.removeOnScrollChangedListener(it) }
        val listener = ViewTreeObserver.OnScrollChangedListener {
            updateRefreshEnabled(fragment, wView)
        }
        scrollChangedListener = listener
        viewTreeObserver.addOnScrollChangedListener(listener)
    }

    private fun updateRefreshEnabled(fragment: ShopWebViewFragment, wView: WebView) {
        // Pull-to-refresh is allowed only within 50 px of the top. For example, scrollY 30 enables
        // it and scrollY 120 disables it, so a downward swipe mid-page scrolls the page instead of
        // refreshing.
        fragment.binding?.webRefreshView?.isEnabled = wView.scrollY < 50
    }

    override fun loadNavBar() {
        binding?.navBar?.visibility = View.VISIBLE
    }

    private fun setupNavigationButtons() {
        binding?.apply {
            btnBack.setOnClickListener { onBackButtonClick() }
            btnNext.setOnClickListener { onForwardButtonClick() }
            btnShare.setOnClickListener { onShareButtonClick() }
        }
    }

    private fun onForwardButtonClick() {
        goForward()
    }

    private fun onBackButtonClick() {
        onBackKeyPress()
    }

    private fun onShareButtonClick() {
        shareCurrentUrl()
    }

    private fun shareCurrentUrl() {
        webView?.url?.let {
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, it)
            }
            // The chooser is given this broadcast PendingIntent's sender, so
            // ApplicationSelectorReceiver hears which target was picked. Request code 0 with
            // FLAG_UPDATE_CURRENT reuses one PendingIntent, and a mutability flag is required when
            // targeting Android 12 or later.
            val intent = Intent(activity, ApplicationSelectorReceiver::class.java)
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            val pendingIntent = PendingIntent.getBroadcast(activity, 0, intent, flags)
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via_intent_header), pendingIntent.intentSender))
        }
    }

    private fun updateForwardButtonState(enable: Boolean) {
        if (activity == null) return

        val imageId = if (enable) R.drawable.icn_forward_arrow_blue else R.drawable.icn_forward_arrow_grey

        // A disabled button gets the disabled phrase appended to its description, so screen
        // readers announce the state.
        if (enable) {
            binding?.btnNext?.contentDescription = getString(R.string.cd_go_forward)
        } else {
            binding?.btnNext?.contentDescription = getString(R.string.cd_go_forward) + getString(R.string.cd_button_disabled)
        }

        binding?.btnNext?.apply {
            setImageResource(imageId)
        }
    }

    /**
     * Clears any tap-to-retry overlay before moving forward and records the analytics event only
     * when a forward page exists.
     */
    private fun goForward() {
        webView?.let { wView ->
            if (wView.canGoForward()) {
                commonWebViewModel.hideTapToRetry(false)
                wView.goForward()
                BBWApplication.application.analyticsTracker.trackCustomEvent(
                        "Shop Navigation Forward Arrow Selected")
            }
        }
    }

    private fun updateBackButtonState(enable: Boolean) {
        if (activity == null) return

        val imageId = if (enable) R.drawable.icn_back_arrow_blue else R.drawable.icn_back_arrow_grey
        if (enable) {
            binding?.btnBack?.contentDescription = getString(R.string.cd_go_backward)
        } else {
            binding?.btnBack?.contentDescription = getString(R.string.cd_go_backward) + getString(R.string.cd_button_disabled)
        }
        binding?.btnBack?.setImageResource(imageId)
    }

    private fun setupRefreshLayout() {
        binding?.let {
            it.webRefreshView.mProgress.setStrokeWidth(2)
            it.webRefreshView.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_white))
            // A pull gesture calls refreshPage, which either reloads the page or refreshes
            // cookies.
            it.webRefreshView.setOnRefreshListener { refreshPage(this) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefreshLayout()
        setupNavigationButtons()
        // Tied to the view lifecycle, so reload requests stop arriving once the view is destroyed.
        refreshViewModel.refreshShopTab.observe(viewLifecycleOwner) { onRefreshShopTabChanged(this, it) }
    }

    companion object {

        @JvmStatic
        fun newInstance(modulePath: String?): ShopWebViewFragment {
            val args = Bundle()
            args.putString("EXTRA_MODULE_PATH", modulePath)
            val fragment = ShopWebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
