/*
 * Hosts a web page in a fragment under a styled toolbar. onCreate reads intent extras into a URL
 * and a menu type, loads the fragment, finishes the screen when the view model's itemNotFound
 * emits true, and asks the view model to check navigation changes for the menu type. Each later
 * navigation data delivery repeats that check. Toolbar extras choose between a store-and-close
 * layout and a back-and-share layout. On close, back tap or destroy, the current page's cookies go
 * to the view model, which may update Tealium consent, and then the web view is destroyed.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.webview.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.helper.TealiumHelper
import j4.Navigator
import com.dorsazo.bbw.bbw_mobile_application.common.ui.activities.ToolbarActivity as BaseBindingActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.webview.viewmodel.WebViewModel
import m4.LocaleUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils.NavigationLoadStatus as LoadStatus
import com.dorsazo.bbw.bbw_mobile_application.common.view.helper.UIHelper
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem.SubMenuItemType as MenuType
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem as NavigationItem
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.util.NavigationManager
import databinding.ActivityWebViewBinding

/**
 * This fallback path is used when there are no extras, and it is still passed through
 * LocaleUtils.localizeUrl.
 */
private const val DEFAULT_URL = "/"
private const val APP_WEB_MODAL = "Web modal"
/**
 * onPostCreate always reports this name, while setToolbarTitleForMenu falls back to APP_WEB_MODAL
 * for menu types it doesn't map.
 */
private const val SCREEN_NAME = "Full Web Modal"

class WebViewActivity : BaseBindingActivity<ActivityWebViewBinding>(), NavigationManager.NavigationManagerListener {

    private val viewModel: WebViewModel by viewModels {
        AppViewModelFactory(BBWApplication.getAppInstance())
    }

    /**
     * This is assigned in loadWebViewFragment during onCreate, and share, back, close and state
     * save/restore all read it, so as a lateinit it throws if they run earlier.
     */
    private lateinit var webViewFragment: WebViewFragment
    /**
     * This holds the absolute URL handed to the fragment, resolved in readIntentExtras.
     */
    private var url: String? = null
    private var menuType: MenuType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        initialize()

        // Only a true value finishes the screen; false is ignored in onCloseRequested.
        viewModel.itemNotFound.observe(this) {
            onCloseRequested(it)
        }
        viewModel.detectNavigationChanges(menuType)
    }

    override fun configureToolBar() {
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.app_white))
        toolbarTitleView?.setTextColor(ContextCompat.getColor(this, R.color.app_blue))

        styleMenuTitle()

        showLeftTool(true)
        leftToolView?.setColorFilter(ContextCompat.getColor(this, R.color.app_blue))
        rightToolView?.nextFocusUpId = R.id.module_title

        // The title defaults to the app name unless EXTRA_TOOLBAR_TITLE is present.
        var title = getString(R.string.application_name)
        var showStoreLocator = false
        val extras = intent.extras
        if (extras != null) {
            // With extras, caps stay on unless EXTRA_TEXT_NO_CAPS is true; without extras, the
            // caps setting is left untouched.
            toolbarTitleView?.isAllCaps = !extras.getBoolean("EXTRA_TEXT_NO_CAPS")
            showStoreLocator = extras.getBoolean("EXTRA_SHOP_VIEW_TOOL_BAR", false)
            val toolbarTitle = extras.getString("EXTRA_TOOLBAR_TITLE", null)
            if (toolbarTitle != null) {
                title = toolbarTitle
            }
        }
        setToolbarTitle(title)
        setTitleContentDescriptionText(title + getString(R.string.cd_heading))

        val backButtonResourceId = if (showStoreLocator)
            R.drawable.ic_nav_stores // store
        else
            R.drawable.ic_ui_close_blue_hover // close

        val backButtonIcon: Drawable? = ContextCompat.getDrawable(this, backButtonResourceId)
        if (backButtonIcon != null) {
            setLeftToolDrawable(backButtonIcon)
        }

        // In store-locator mode the left tool opens stores and the right tool closes the screen.
        if (showStoreLocator) {
            // Increase hit area of close button (X)
            val density = resources.displayMetrics.density
            // The 10 dp are converted to pixels and applied as padding on every side of
            // module_close.
            val minimumClickableArea = UIHelper.getPixelFromDips(10f, this).toInt()
            findViewById<View>(R.id.module_close).setPadding(
                minimumClickableArea,
                minimumClickableArea,
                minimumClickableArea,
                minimumClickableArea
            )

            setLeftToolListener(this::onStoresClicked)
            showLeftTool(true)
            setRightToolContentDescriptionText(R.string.cd_go_backward)
            setLeftToolContentDescriptionText(R.string.cd_store_button)
            setRightToolListener(this::onCloseClicked)
        } else {
            setLeftToolListener(this::onBackClicked)
            val icon = ContextCompat.getDrawable(this, R.drawable.share_icon)
            if (icon != null) {
                setRightToolDrawable(icon)
            }
            setRightToolContentDescriptionText(R.string.cd_webview_activity_share)
            setRightToolListener(this::onShareClicked)

            // The back tool shows only when extras exist and don't set EXTRA_HIDE_LEFT_TOOL; with
            // no extras it is hidden, overriding the earlier showLeftTool(true).
            val showBackTool = extras != null && !extras.getBoolean("EXTRA_HIDE_LEFT_TOOL")
            showLeftTool(showBackTool)
        }
    }

    override fun deliverNavigationData(newNavigationData: List<NavigationItem>,
                                        navigationLoadStatus: Pair<LoadStatus, Boolean>) {
        // Any new navigation data re-runs the same check onCreate started, so itemNotFound can
        // close the screen later.
        viewModel.detectNavigationChanges(menuType)
    }

    private fun onStoresClicked(view: View) {
        startStoreLandingActivity()
    }

    /**
     * handleClose runs here right after finish, and onDestroy calls it again once the activity is
     * torn down.
     */
    private fun onCloseClicked(view: View) {
        finish()
        handleClose()
    }

    private fun onBackClicked(view: View) {
        finish()
        handleClose()
    }

    private fun onShareClicked(view: View) {
        // This shares the web view's current URL, which is null when the fragment has no web view.
        Navigator.navigate(
            this,
            "ACTION_SHARE",
            webViewFragment.webView?.url,
            false
        )
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        analyticsTracker.trackScreen(SCREEN_NAME)
    }

    override fun onDestroy() {
        handleClose()
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The web view's history is restored from the same bundle that onSaveInstanceState wrote
        // it into.
        webViewFragment.webView?.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webViewFragment.webView?.saveState(outState)
    }

    override fun onBackPressed() {
        // Back walks the web history first and only leaves the screen when there is nothing to go
        // back to.
        if (webViewFragment.webView?.canGoBack() == true) {
            val currentUrl = webViewFragment.webView?.url
            // This is an exact, case-sensitive comparison made before goBack, so it tests the page
            // being left, not the one returned to.
            val isBaseUrl = currentUrl.equals(webViewFragment.baseUrl, ignoreCase = false)

            // Restore the toolbar title and content description when on the base URL
            if (isBaseUrl) {
                intent.extras?.getString("EXTRA_TOOLBAR_TITLE")?.let {
                    setToolbarTitle(it)
                    setTitleContentDescriptionText(it + getString(R.string.cd_heading))
                }
            }
            webViewFragment.webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    // region Initialization

    private fun loadWebViewFragment() {
        // replace drops any fragment already in webViewContainer.
        webViewFragment = WebViewFragment.newInstance(url)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.webViewContainer, webViewFragment)
            .commit()
    }

    private fun destroyWebView() {
        webViewFragment.webView?.destroy()
    }
    // endregion

    // region Observe functions
    private fun onCloseRequested(closeRequested: Boolean) {
        if (closeRequested) {
            finish()
        }
    }
    // endregion

    private fun handleClose() {
        // With no web view or no loaded URL the cookie step is skipped, but destroyWebView still
        // runs.
        val currentUrl = webViewFragment.webView?.url
        if (currentUrl != null) {
            val cookieManager: CookieManager = CookieManager.getInstance()
            val cookie: String? = cookieManager.getCookie(currentUrl)
            // The view model returns a pair, and only when its first value is false does the
            // second one set Tealium consent.
            val stylePair = viewModel.detectAndSaveFbConsentState(cookie)
            if (!stylePair.first) {
                applyToolbarMode(stylePair.second)
            }
        }

        destroyWebView()
    }

    private fun applyToolbarMode(canGoBack: Boolean) {
        if (canGoBack) {
            // true grants Tealium consent and false withdraws it.
            TealiumHelper.consented(true)
        } else {
            TealiumHelper.consented(false)
        }
    }

    private fun styleMenuTitle() {
        // These four menu types get a grey title with the light caps style, while the rest keep
        // the blue colour configureToolBar sets just before this call.
        if (menuType == MenuType.MyOrders ||
            menuType == MenuType.MyAddresses ||
            menuType == MenuType.ProductIngredients ||
            menuType == MenuType.MyPaymentMethods
        ) {
            toolbarTitleView?.setTextColor(
                ContextCompat.getColor(
                    this, R.color.app_medium_grey
                )
            )
            toolbarTitleView?.setTextAppearance(R.style.trade_14_light_caps)
        }
    }

    private fun readIntentExtras() {
        var relativeUrl = DEFAULT_URL
        val extras = intent.extras
        if (extras != null) {
            menuType = extras.getParcelable("MENU_TYPE")
            relativeUrl = extras.getString("EXTRA_URL_RELATIVE", "/")
        }

        // A value starting with http (https included) is used unchanged. An empty path keeps url
        // only when url is already non-empty; otherwise it is localized like any relative path.
        if (relativeUrl.startsWith("http")) {
            url = relativeUrl
        } else if (!url.isNullOrEmpty() && relativeUrl.isEmpty()) {
            // Keep the already resolved URL.
        } else {
            url = LocaleUtils.localizeUrl(this, relativeUrl)
        }
    }

    fun setToolbarTitleForMenu() {
        // MyPaymentMethods is not mapped here and falls back to APP_WEB_MODAL.
        val screenName = when (menuType) {
            MenuType.MyOrders -> "My Orders"
            MenuType.MyAddresses -> "My Address"
            MenuType.ProductIngredients -> "Product Ingredients"
            else -> APP_WEB_MODAL
        }
        analyticsTracker.trackScreen(screenName)
    }

    private fun initialize() {
        // Extras must be read first, because the fragment is created from the resolved url.
        readIntentExtras()
        loadWebViewFragment()
    }
}
