/*
 * Shows the More tab's menu, bound to MoreFragmentViewModel, and turns the view model's events
 * into navigation, dialogs and biometric changes. onCreate builds the biometrics presenter and
 * registers event observers. onCreateView binds the layout, and onViewCreated starts a silent menu
 * refresh, wires the top bar and attaches the presenter. Selected items and deep links both end in
 * navigateToSubMenuItem, which routes each item type through RouterUtil. The activity-scoped
 * RefreshViewModel carries refresh flags shared with other screens of the same activity.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.more.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.account.ui.LoginActivity
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem.SubMenuItemType
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseFragment
import com.dorsazo.bbw.bbw_mobile_application.common.contract.CommonBiometricContract
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.CommonBiometricsPresenter
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory
import com.dorsazo.bbw.bbw_mobile_application.dashboard.contract.DashboardFragment
import com.dorsazo.bbw.bbw_mobile_application.dashboard.viewmodel.RefreshViewModel
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentMoreLayoutBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel.ObserveMoreMenuItem
import com.alvenia.libs.foundationkit.biometrics.BiometricHelper

/**
 * More tab fragment screen. Shows the more menu options.
 *
 * Menu options are refreshed from the service through the view model.
 */
class MoreFragment : BaseFragment<FragmentMoreLayoutBinding>(), CommonBiometricContract, DashboardFragment {
    /**
     * Created in onCreate, attached to this view in onViewCreated and detached in onDestroy.
     */
    private var biometricsPresenter: CommonBiometricsPresenter? = null
    /**
     * Scoped to the host activity, so hasRequiredUpdateMoreFragment and refreshShopTab are shared
     * with other fragments of that activity.
     */
    private val refreshViewModel: RefreshViewModel by activityViewModels()
    /**
     * Lazy because requireActivity() throws before attachment; the first use comes in onCreate,
     * once the fragment is attached.
     */
    private val biometricHelper: BiometricHelper by lazy { BiometricHelper(requireActivity()) }
    /**
     * The factory reads isHardwareDetected once, when the view model is first created, so later
     * hardware checks do not reach the factory.
     */
    private val moreViewModel: MoreFragmentViewModel by viewModels {
        ViewModelProviderFactory(BBWApplication.application, biometricHelper.isHardwareDetected)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = BBWApplication.application
        val dataKit = application.lbDataKit
        val prefs = dataKit.sharedPreferences
        biometricsPresenter = CommonBiometricsPresenter(prefs, application.sessionManager, biometricHelper)
        // Seeds fingerPrintEnabled with current availability, falling back to false, so the first
        // menu build reflects it.
        moreViewModel.fingerPrintEnabled = biometricsPresenter?.hasBiometricAvailable ?: false
        // These observers use the fragment as owner because no view exists yet, so they stay
        // active across view recreation until the fragment is destroyed.
        setViewModelObservers()
    }

    companion object {
        @JvmStatic
        fun newInstance(modulePath: String): MoreFragment {
            val bundle = Bundle().apply {
                // Arguments survive fragment recreation, so the module path stays available after
                // a configuration change.
                putString("EXTRA_MODULE_PATH", modulePath)
            }
            return MoreFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Inflate the layout and bind the view model
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent; the view lifecycle owner
        // limits the layout's LiveData bindings to the view's lifetime.
        val moreLayoutBinding = FragmentMoreLayoutBinding.inflate(layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = moreViewModel
        }
        binding = moreLayoutBinding
        return moreLayoutBinding.root
    }

    override fun onDestroy() {
        // Releases the presenter's view and clears the recycler adapter before base teardown.
        biometricsPresenter?.dropView()
        binding?.moreRecyclerView?.adapter = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // removeObservers drops only observers registered with viewLifecycleOwner; the three added
        // in setViewModelObservers use the fragment as owner and are unaffected.
        with(moreViewModel) {
            listOf(
                fingerPrintOptionToggled,
                methodInvoke,
                onMenuItemClicked,
                setLoyaltyData,
                setRewardsCount,
                setVisibility
            ).forEach {
                it.removeObservers(viewLifecycleOwner)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        biometricHelper.resetBiometrics()
    }

    override fun onResume() {
        super.onResume()
        // Availability can change while the fragment is paused; the menu is rebuilt only when it
        // differs, e.g. stored false and now true sets true and calls setSubMenuData, while an
        // unchanged value does nothing.
        biometricsPresenter?.hasBiometricAvailable?.let {
            if (moreViewModel.fingerPrintEnabled != it) {
                moreViewModel.fingerPrintEnabled = it
                moreViewModel.setSubMenuData()
            }
        }
    }

    /**
     * Add view model observer methods. Observe action perform on the menu items
     */
    private fun setViewModelObservers() {
        with(moreViewModel) {
            // Add fragment listener
            onMenuItemClicked.observe(this@MoreFragment) {
                // Null items are ignored inside onSubMenuItemSelected.
                onSubMenuItemSelected(it)
            }

            methodInvoke.observe(this@MoreFragment) {
                handleMoreMenuEvent(it)
            }

            fingerPrintOptionToggled.observe(this@MoreFragment) {
                onFingerPrintToggled(it)
            }
        }
    }

    /**
     * Update the updated menu option, if available from the service
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // call update menu api silently
        moreViewModel.updateMoreMenu()
        binding?.topBrandedBar?.txtHeading?.let {
            it.setText(R.string.more_title)
            it.contentDescription = getString(R.string.more_title)
        }

        // The click listener passes this fragment explicitly to the handler, which ignores the
        // clicked view.
        binding?.topBrandedBar?.appStoresIcon?.setOnClickListener { onAppStoresIconClicked(this, it) }
        biometricsPresenter?.takeView(this)
        binding?.isTestBuild = false

        // Initial focus goes to the heading; the delegate then moves focus to the menu list
        // whenever the store icon populates an accessibility event.
        binding?.topBrandedBar?.txtHeading?.requestFocus()
        binding?.topBrandedBar?.appStoresIcon?.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun dispatchPopulateAccessibilityEvent(host: View, event: AccessibilityEvent): Boolean {
                binding?.moreRecyclerView?.requestFocus()
                // Returning true marks the event as populated without adding the icon's own text.
                return true
            }
        }

        // Other screens set this flag to true; onRequiredUpdateChanged refreshes the menu and
        // posts false, so each request is handled once and the false value causes no second
        // refresh.
        refreshViewModel.hasRequiredUpdateMoreFragment.observe(viewLifecycleOwner) { isVisible ->
            onRequiredUpdateChanged(this, isVisible)
        }
    }

    /**
     * If store logo clicked,
     * open store landing activity
     *
     * @param view
     */
    private fun onAppStoresIconClicked(fragment: MoreFragment, view: View?) {
        fragment.startStoreLandingActivity()
    }

    override fun showBiometricsAlert() {
    }

    private fun onRequiredUpdateChanged(fragment: MoreFragment, isVisible: Boolean) {
        if (isVisible) {
            fragment.moreViewModel.updateMoreMenu()
            fragment.refreshViewModel.hasRequiredUpdateMoreFragment.postValue(false)
        }
    }

    /**
     * Biometrics not available alert
     */
    override fun showBiometricsNotAvailable() {
        // Both buttons share one listener; onFingerprintSettingsClicked tells them apart by the
        // clicked view.
        val alertClickListener = View.OnClickListener { view: View? ->
            onBiometricsAlertClicked(this, view)
        }
        displayMessageAlert(
            null, getString(R.string.error_finger_print_enrollment), getString(R.string.fingerprint_settings),
            getString(R.string.sign_in_manually), alertClickListener, alertClickListener
        )
    }

    private fun onBiometricsAlertClicked(fragment: MoreFragment, view: View?) {
        fragment.onFingerprintSettingsClicked(view)
    }

    /**
     * Handle Fingerprint settings button clicked
     *
     * @param view
     */
    private fun onFingerprintSettingsClicked(view: View?) {
        dismissMessageAlertDialog()
        // Identity check against the dialog's positive button: only that button opens the security
        // settings, and any other button just closes the dialog.
        if (view === alertDialogFragment?.binding?.dialogBtnPositive) {
            context?.let { RouterUtil.startImplicitActivity(it, "ACTION_SECURITY_SETTINGS", null, true) }
        }
    }

    // handle sub menu item selected
    private fun onSubMenuItemSelected(subMenuItem: LBASubMenuItem?) {
        if (subMenuItem == null) return
        // Tracking needs a text, but navigation still happens when text is null.
        subMenuItem.text?.let { trackMenuSelected(it) }
        navigateToSubMenuItem(subMenuItem)
    }

    // handle other item option like log out and QA tools
    private fun handleMoreMenuEvent(
        moreMenuItem: ObserveMoreMenuItem?
    ) {
        // LOG_OUT only asks for confirmation; the login screen opens when the view model emits
        // LOG_OUT_COMPLETE. Null and other values are ignored.
        when (moreMenuItem) {
            ObserveMoreMenuItem.LOG_OUT_COMPLETE -> openLoginScreen()
            ObserveMoreMenuItem.LOG_OUT -> showLogoutAlert()
            ObserveMoreMenuItem.PRIVACY_LEGAL -> showPrivacyLegalSheet()
            ObserveMoreMenuItem.OPEN_QA_TOOLS -> openQaTools()
            else -> {
            }
        }
    }

    private fun showPrivacyLegalSheet() {
        trackMenuSelected(getString(R.string.txt_privacy_and_legal))
        // Shown on the parent fragment manager, tagged with the class's simple name.
        PrivacyLegalSheetFragment().show(parentFragmentManager, PrivacyLegalSheetFragment::class.java.simpleName)
    }

    private fun openQaTools() {
        val qaEditIntent = Intent("com.dorsazo.bbw.bbw_mobile_application.ACTION_QA_MODAL")
        val requestCode = 2
        // Uses request code 2; nothing starts while the fragment has no context.
        context?.let { RouterUtil.startActivity(it, qaEditIntent, requestCode) }
    }

    override fun setDeepLinkData(deepLinkData: String, subMenuType: LBASubMenuItem.SubMenuItemType?) {
        // Empty links are ignored; posting defers handling to the root view's message queue, and a
        // null binding drops the link.
        if (deepLinkData.isEmpty()) return
        binding?.root?.post {
            handleDeepLink(deepLinkData, this)
        }
    }

    // a deep link may carry an extra url after "/extraUrl/", which replaces the matched menu item's link
    private fun handleDeepLink(
        deepLinkData: String, fragment: MoreFragment
    ) {
        var toEndPath = deepLinkData
        var splitPath = listOf<String>()
        // Example: "orders/extraUrl/list/7" gives toEndPath "orders" and the replacement link
        // "list/7"; with more than one marker, only the second segment is used.
        if (deepLinkData.contains("/extraUrl/")) {
            splitPath = deepLinkData.split("/extraUrl/")
            toEndPath = splitPath[0]
        }
        var isSubMenuAvailable = false
        // Items are copied so the overridden link changes only the navigated copy, not the view
        // model's list.
        val subMenuList = fragment
            .moreViewModel
            .subMenuItems
            .map { item -> item.copy() }
        for (subMenu in subMenuList) {
            // Paths match case-insensitively, and the first match wins.
            if (subMenu.path.equals(toEndPath, ignoreCase = true)) {
                if (splitPath.isNotEmpty()) {
                    subMenu.link = splitPath[1]
                }
                fragment
                    .navigateToSubMenuItem(subMenu)
                isSubMenuAvailable = true
                break
            }
        }
        if (!isSubMenuAvailable) {
            // navigateToSubMenuItem returns at once on null, so an unmatched link does nothing.
            fragment
                .navigateToSubMenuItem(null)
        }
    }

    /**
     * Open log out alert dialog
     */
    private fun showLogoutAlert() {
        val logoutAlertListener = View.OnClickListener { view: View -> onLogoutConfirmed(this, view) }
        val cancelClickListener = View.OnClickListener { view -> onLogoutCancelled(this, view) }
        // Button labels are uppercased with the app's locale, not the device default.
        displayMessageAlert(
            null, getString(R.string.logout_alert_message),
            getString(R.string.logout).uppercase(AppUtils.appLocale),
            getString(R.string.button_cancel).uppercase(AppUtils.appLocale),
            logoutAlertListener, cancelClickListener
        )
    }

    /**
     * User confirmed to logout
     */
    private fun onLogoutConfirmed(fragment: MoreFragment, view: View) {
        // Only starts the logout; the LOG_OUT_COMPLETE event from the view model drives the screen
        // change.
        fragment.moreViewModel.logout()
    }

    /**
     * Dismiss the logout alert dialog
     */
    private fun onLogoutCancelled(fragment: MoreFragment, view: View?) {
        fragment.dismissMessageAlertDialog()
    }

    /**
     * Open login screen
     */
    private fun openLoginScreen() {
        Intent(activity, LoginActivity::class.java).apply {
            // State 1009 is passed to LoginActivity; finishAffinity then closes this activity and
            // those below it in the same task.
            putExtra("EXTRA_STATE", 1009)
            startSlideLeftActivity(this)
        }
        requireActivity().finishAffinity()
    }

    /**
     * Handle navigation to sub menus.
     *
     * @param subMenuItem
     */
    private fun navigateToSubMenuItem(subMenuItem: LBASubMenuItem?) {
        if (subMenuItem == null) return
        // Only the Web and Account branches fill this bundle; other branches build their own or
        // pass null.
        val extras = Bundle()

        when (subMenuItem.type) {
            SubMenuItemType.CustomerService -> {
                context?.let { RouterUtil.startActivity(it, "ACTIVITY_CUSTOMER_CARE", null, 1) }
            }
            SubMenuItemType.AppSettings -> {
                context?.let { RouterUtil.startImplicitActivity(it, "ACTION_APP_SETTINGS", false) }
            }
            // Unlike openWebView, these use request code 2 and set no shop toolbar flag or menu
            // type.
            SubMenuItemType.Web, SubMenuItemType.ModalWeb -> {
                extras.putString("EXTRA_URL_RELATIVE", subMenuItem.link)
                extras.putString("EXTRA_TOOLBAR_TITLE", subMenuItem.text)
                RouterUtil.startActivity(
                    activity, "ACTIVITY_WEB_VIEW", extras,
                    2
                )
            }
            SubMenuItemType.MyOrders,
            SubMenuItemType.ProductIngredients,
            SubMenuItemType.MySubscriptions -> {
                openWebView(subMenuItem)
            }
            SubMenuItemType.MyAddresses, SubMenuItemType.MyPaymentMethods -> {
                // Asks the shop tab to refresh before the page opens.
                refreshViewModel.refreshShopTab.postValue(true)
                openWebView(subMenuItem)
            }
            SubMenuItemType.Account -> {
                extras.putInt("EXTRA_STATE", 1002)
                // Opens login with state 1002 and request code 1; types with no branch do nothing.
                RouterUtil.startActivity(activity, "ACTIVITY_LOGIN", extras, 1)
            }
            SubMenuItemType.StoreLocator -> {
                context?.let { RouterUtil.startActivity(it, "ACTIVITY_STORE", null, 2) }
            }
            else -> {}
        }
    }

    /**
     * Also passes the item type as a parcelable and enables the shop toolbar, then starts the web
     * view with request code 1.
     */
    private fun openWebView(subMenuItem: LBASubMenuItem) {
        val extras = Bundle().apply {
            putString("EXTRA_URL_RELATIVE", subMenuItem.link)
            putString("EXTRA_TOOLBAR_TITLE", subMenuItem.text)
            putParcelable("MENU_TYPE", subMenuItem.type)
            putBoolean("EXTRA_SHOP_VIEW_TOOL_BAR", true)
        }
        RouterUtil.startActivity(activity, "ACTIVITY_WEB_VIEW", extras, 1)
    }

    private fun trackMenuSelected(menuName: String) {
        val analyticsAttributeSet = AnalyticsAttributeSet()
        analyticsAttributeSet.add("Nav Title", menuName)
        // Each selection is logged as one custom event, with the menu text as its "Nav Title".
        analyticsTracker.trackCustomEvent("More Menus Selected", analyticsAttributeSet)
    }

    private fun onFingerPrintToggled(isToggled: Boolean?) {
        // Null values are ignored. fingerPrintEnabled keeps the user's choice, while
        // biometricsEnabled takes the presenter's result, or false without a presenter.
        isToggled ?: return
        trackMenuSelected(getString(R.string.biometric_login))
        moreViewModel.fingerPrintEnabled = isToggled
        moreViewModel.biometricsEnabled = biometricsPresenter?.fingerPrintToggled(isToggled) ?: false
    }

    override fun activityReEnter(resultCode: Int, data: Intent) {
    }

    override fun onBackKeyPress(): Boolean {
        // Always returns false, whatever the fragment's state.
        return false
    }
}
