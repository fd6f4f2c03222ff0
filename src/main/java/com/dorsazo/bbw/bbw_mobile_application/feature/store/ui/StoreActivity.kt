/*
 * Runs a store-locator screen where stores are found either from a five-character zip typed into
 * one of two fields or from device location through StoreViewModel, with results shown in a list.
 * The activity sends searches, clicks and settings-screen results to the view model, and observes
 * its LiveData streams to switch between a landing/progress layout and a results layout. Many
 * checks read whether listHeader is VISIBLE; showProgressState and showStoreListState set that
 * visibility, so it works as the shared flag for "results layout shown". Tapping a store opens its
 * details screen through Navigator.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.store.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.google.android.material.appbar.AppBarLayout
import com.alvenia.libs.formui.edittext.LBAFormEditText
import com.dorsazo.bbw.bbw_mobile_application.common.location.LocationManager
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityStoreLayoutBinding as StoreActivityBinding
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import io.embrace.android.embracesdk.ViewSwazzledHooks
import com.dorsazo.bbw.bbw_mobile_application.api.stores.model.StoreItem as Store
import com.dorsazo.bbw.bbw_mobile_application.feature.store.ui.contract.StoreItemClickListener as StoreSelectionListener
import j4.Navigator
import m4.HtmlTextUtils
import com.dorsazo.bbw.bbw_mobile_application.feature.store.viewmodel.StoreViewModel

class StoreActivity : BaseActivity(), TextWatcher, View.OnClickListener, StoreSelectionListener {

    /**
     * Set once in onCreate; every use goes through ?., so any call made before setContentView is
     * skipped.
     */
    private var binding: StoreActivityBinding? = null
    private var storeAdapter: StoreListAdapter? = null
    /**
     * Built lazily by the factory on first access, with the application instance and a
     * LocationManager taken from applicationContext.
     */
    private val viewModel: StoreViewModel by viewModels {
        AppViewModelFactory(
            BBWApplication.getInstance(),
            locationManager = LocationManager.getLocationManager(applicationContext)
        )
    }
    companion object {
        /**
         * onClick compares this value with instrumentationId to decide whether the click hook runs
         * before handleClick.
         */
        private var clickToken: Long = 3430164796L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must come before the wiring below, because binding stays null until it returns and
        // each later ?. call would otherwise do nothing.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_layout)

        // The adapter reports taps back to this activity through onStoreItemClicked.
        storeAdapter = StoreListAdapter(this)
        storeAdapter?.setItemClickListener(this)
        binding?.storeList?.layoutManager = LinearLayoutManager(this)
        binding?.storeList?.adapter = storeAdapter
        increaseTouchArea(binding?.btnCloseList)
        binding?.btnCloseList?.setOnClickListener(this)

        // zipSearchField is the search field in the results header. The IME search action searches
        // only when the text is non-empty and exactly 5 characters long, so "1234" does nothing;
        // returning true consumes the action in every case.
        binding?.zipSearchField?.editTextView?.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding?.zipSearchField?.editTextView?.setOnEditorActionListener { view, i, event ->
            val enteredText = binding?.zipSearchField?.getEditTextValue()
            if (!HtmlTextUtils.isEmpty(enteredText) &&
                binding?.zipSearchField?.getEditTextValue()?.length == 5
            ) {
                binding?.zipSearchField?.getEditTextValue()?.let {
                    searchStores(it)
                }
            }
            true
        }

        // Exactly 5 characters shows an enabled search icon, empty text reopens the keyboard and
        // shows a disabled icon, and any other length also shows a disabled icon.
        binding?.zipSearchField?.setOnTextChangedListener { text ->
            if (text.length == 5) {
                enableSearchButton()
            } else if (text.isEmpty()) {
                showKeyboard(binding?.zipSearchField)
                disableSearchButton()

            } else {
                disableSearchButton()

            }
        }

        binding?.txtUseLocationLink?.setOnClickListener(this)

        // storeZip is the landing-page field; its edits reach afterTextChanged, which keeps
        // findStoreButton enabled only for valid zips.
        binding?.storeZip?.addTextWatcher(this)
        binding?.storeZip?.editTextView?.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding?.storeZip?.editTextView?.setOnEditorActionListener { view, i, event ->
            val enteredText = binding?.storeZip?.getEditTextValue()
            if (!HtmlTextUtils.isEmpty(enteredText) &&
                binding?.storeZip?.getEditTextValue()?.length == 5
            ) {
                // Unlike the header field, this path starts the button spinner; it is stopped
                // later by resetSearchButton or by the empty-result observer.
                binding?.findStoreButton?.showLoading()
                searchStores(binding?.storeZip?.getEditTextValue() ?: "")
            }
            true
        }

        binding?.findStoreButton?.setOnClickListener(this)
        binding?.enableGPSButton?.setOnClickListener(this)

        // The initial state comes from whatever storeZip holds at creation, or "" when the value
        // is null.
        binding?.findStoreButton?.isEnabled = viewModel.isValidZipCode(
            binding?.storeZip?.getEditTextValue()?:""
        )

        observeChanges()
    }

    override fun onResume() {
        super.onResume()

        // Re-checked on each resume, because permission or location may have changed in system
        // settings while the screen was away.
        updateNoResultsVisibility()
    }

    /**
     * The use-location link is shown only when permission is granted, location is on and the
     * results layout is visible; every other case asks for it to be hidden.
     */
    private fun updateNoResultsVisibility() {

        if (viewModel.isLocationPermissionAvailable() &&
            viewModel.isLocationEnabled()
        )  {
            val isResultsVisible =
                binding?.listHeader?.visibility == View.VISIBLE

            if (isResultsVisible) {
                setNoResultsVisible(true)
                return
            }
        }

        setNoResultsVisible(false)
    }

    private fun setNoResultsVisible(visible: Boolean) {
        // The link is changed only while the results header is visible, so on the landing layout
        // it keeps whatever visibility it had.
        binding?.listHeader?.takeIf { it.visibility == View.VISIBLE }?.apply {
            binding?.txtUseLocationLink?.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
    }


    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate, so the observers registered in observeChanges are already in place
        // when detectPermissionAndLocationStatus is called. The subheading starts as "near you"
        // until a result replaces it.
        trackFlow()
        binding?.txtSubHead?.text = getString(R.string.showing_stores_near, getString(R.string.text_you))
        viewModel.detectPermissionAndLocationStatus()

        updateAccessibility()
    }

    private fun updateAccessibility() {
        binding?.btnCloseList?.contentDescription =
            getString(R.string.cd_general_close)

        // The description follows the enabled state set in onCreate.
        updateSearchButtonDescription(binding?.findStoreButton?.isEnabled == true)
    }

    private fun observeChanges() {

        // true only shows progress; false stops the find-button spinner and hides progress.
        viewModel.loaderVisibility.observe(this) { isLoading ->
            if (isLoading) {
                refreshStores()

            } else {
                resetSearchButton()
            }
        }

        // true shows the landing/progress layout, false the results layout.
        viewModel.setUpUi.observe(this) { visible ->
            if (visible) showProgressState()
            else showStoreListState()
        }

        // In the Triple, first picks the retry path (zip search or location), second is the zip
        // and third asks for the no-internet dialog. The retry view appears only on the results
        // layout; its click listener is replaced on each error.
        viewModel.setApiError.observe(this) { noInternet ->
            val resultsVisible = binding?.listHeader?.visibility == View.VISIBLE

            if (resultsVisible) {
                binding?.storeList?.visibility = View.INVISIBLE
                binding?.retryView?.root?.visibility = View.VISIBLE

                binding?.retryView?.root?.setOnClickListener {
                    binding?.retryView?.root?.visibility = View.GONE
                    binding?.storeList?.visibility = View.VISIBLE

                    if (noInternet.first) {
                        // A zip that HtmlTextUtils.isValidZip rejects is not searched again; both
                        // zip fields are cleared instead.
                        if (HtmlTextUtils.isValidZip(noInternet.second)) {
                            searchStores(noInternet.second)
                        } else {
                            binding?.storeZip?.setEditTextValue("")
                            binding?.zipSearchField?.setEditTextValue("")
                        }
                    } else {
                        viewModel.startLocationService(false)
                    }
                }
            }
            // The dialog is shown whether or not the retry view was shown.
            if (noInternet.third) {
                showErrorDialog(
                    getString(R.string.no_internet_dialog_message)
                )
            }
        }

        viewModel.toggleLocationLink.observe(this) { visible ->

            setNoResultsVisible(visible)


        }

        viewModel.trackGeoPreference.observe(this) { tracking ->

            analyticsTracker.trackGeoPreference(tracking, "Store Locator")
        }

        // result.first true means the empty result came from a zip search and result.second is
        // that zip; false means a location search. In both cases the list is emptied and the
        // spinner stops.
        viewModel.showNoStoresForSearch.observe(this) { result ->
            val isResultsLayoutVisible = binding?.listHeader?.visibility == View.VISIBLE
            if(!isResultsLayoutVisible) {
                showStoreListState()
            }

            storeAdapter?.setUpdatedItems(mutableListOf())
            binding?.findStoreButton?.stopLoading()

            if (result.first) {
                binding?.txtSubHead?.text =
                    getString(R.string.error_no_store_items_by_zip, result.second)

                // The header field takes the searched zip, its clear icon is shown and the
                // keyboard is hidden.
                binding?.zipSearchField?.setEditTextValue(result.second)
                resetClearButton()
                hideKeyboard()
            } else {
                binding?.txtSubHead?.setText(R.string.error_no_store_items_by_location)
            }
            trackSearchScreen()

        }

        // In the Triple, first is the store list, second the place label and third whether to hide
        // the keyboard.
        viewModel.updateUi.observe(this) { state ->

            showStoreListState()
            val resultVisible = binding?.listHeader?.visibility == View.VISIBLE

            if (!resultVisible) {
                binding?.txtSubHead?.text =
                    getString(R.string.showing_stores_near, state.second)


                binding?.zipSearchField?.setEditTextValue(state.second)
                binding?.txtUseLocationLink?.visibility = View.GONE
                resetClearButton()
            }

            // A null or empty label falls back to "near you" and disables the header search icon;
            // otherwise a label such as "90210" fills both the subheading and the header field.
            if (state.second.isNullOrEmpty()) {
                binding?.txtSubHead?.text = getString(
                    R.string.showing_stores_near,
                    getString(R.string.text_you)
                )

                disableSearchButton()
            } else {

                binding?.txtSubHead?.text = getString(R.string.showing_stores_near, state.second)
                binding?.zipSearchField?.setEditTextValue(state.second)

                resetClearButton()

            }
            storeAdapter?.setUpdatedItems(state.first)
            trackSearchScreen()

            if (state.third) {
                hideKeyboard()
            }

            resetSearchButton()
        }

        // The request code comes from the view model, which is passed as the receiver of the
        // permission result.
        viewModel.requestLocationPermission.observe(this) { requestCode ->
            permissionManager()?.requestRuntimePermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                requestCode,
                viewModel,
                true
            )
        }

        // Actions other than these two are ignored.
        viewModel.storeInvokeMethodTypes.observe(this) { action ->
            when (action) {
                StoreViewModel.StoreInvokeMethod.SHOW_APP_SETTINGS_SCREEN -> openAppSettings()
                StoreViewModel.StoreInvokeMethod.SHOW_LOCATION_SETTINGS_SCREEN -> openLocationSettings()
                else -> Unit
            }
        }
    }

    /**
     * Only shows progress; the request itself is started by the view model.
     */
    private fun refreshStores() {
        showProgress()

    }

    /**
     * The keyboard is hidden and progress shown before the request, so the loading state is
     * already on screen when results are posted.
     */
    private fun searchStores(zip: String) {
        hideKeyboard()
        showProgress()
        viewModel.getStores(zip)

    }

    /**
     * Request code 100 is matched in onActivityResult.
     */
    private fun openAppSettings() {
        startActivityForResult(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:$packageName")
            ),
            100
        )
    }

    /**
     * Request code 101 is matched in onActivityResult.
     */
    private fun openLocationSettings() {
        startActivityForResult(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            101
        )
    }

    private fun showProgressState() {
        binding?.landingHolder?.visibility = View.VISIBLE

        setAppBarExpanded(true)

        // INVISIBLE keeps the list's space in the layout, while GONE on listHeader marks the
        // results layout as hidden for the visibility checks.
        binding?.storeList?.visibility = View.INVISIBLE
        binding?.listHeader?.visibility = View.GONE
    }

    private fun showStoreListState() {
        binding?.landingHolder?.visibility = View.GONE
        setAppBarExpanded(false)

        binding?.storeList?.visibility = View.VISIBLE
        binding?.listHeader?.visibility = View.VISIBLE

        // Called last, because the link check depends on listHeader having just become visible.
        updateNoResultsVisibility()
    }

    private fun setAppBarExpanded(expanded: Boolean) {
        // The non-null cast throws if binding is null or the params are not
        // AppBarLayout.LayoutParams.
        val params = binding?.collapseHeader?.layoutParams as AppBarLayout.LayoutParams
        // 5 = scroll | enterAlways, 3 = scroll | exitUntilCollapsed
        if (expanded) {
            params.scrollFlags = 5
        } else {
            params.scrollFlags = 3
        }
        // The params are assigned back so the header applies the new scroll flags.
        binding?.collapseHeader?.layoutParams = params
    }

    override fun onStoreItemClicked(store: Store) {

        // The store is packed by StoreDetailsActivity.createArguments and sent with request code
        // 1.
        Navigator.navigate(
            this,
            "ACTIVITY_STORE_DETAILS",
            StoreDetailsActivity.createArguments(store),
            1
        )

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun resetSearchButton() {
        binding?.findStoreButton?.stopLoading()

        hideProgress()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(input: Editable) {

        // Validity comes from the view model, so one rule sets both the enabled state and the
        // spoken description.
        val isValid = viewModel.isValidZipCode(input.toString())

        binding?.findStoreButton?.isEnabled = isValid

        updateSearchButtonDescription(isValid)

        // Empty text reopens the keyboard; at exactly one character the clear button inside
        // storeZip gets an enlarged touch area.
        if (input.toString().isEmpty()) {
            showKeyboard(binding?.storeZip)
        } else if (input.toString().length == 1) {
            increaseTouchArea(binding?.storeZip?.findViewById<View>(R.id.clearBtn))
        }
    }

    private fun updateSearchButtonDescription(isValid: Boolean) {
        binding?.findStoreButton?.contentDescription =
            if (isValid) {
                getString(R.string.cd_find_store_btn_enabled)
            } else {
                getString(R.string.cd_find_store_btn_disabled)
            }
    }

    override fun onClick(view: View) {
        // Embrace click instrumentation hook
        if (instrumentationId != clickToken) {
            handleClick(view)
            return
        }
        // The hook runs only when instrumentationId equals clickToken; in both branches the click
        // then goes to handleClick.
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
        handleClick(view)
    }

    private fun handleClick(v: View) {
        // Routes by view id. imgSearch reaches here only while its listener is set by
        // enableSearchButton or resetClearButton.
        when (v.id) {

            R.id.btnCloseList -> {
                finish()
            }

            R.id.findStoreButton -> {

                binding?.findStoreButton?.showLoading()
                searchStores(
                    binding?.storeZip?.getEditTextValue() ?: ""
                )
            }

            R.id.imgSearch -> {
                searchStores(binding?.zipSearchField?.getEditTextValue() ?: "")
            }

            R.id.enableGPSButton -> {
                viewModel.enableGPS()
            }

            // Clears the header zip so it no longer shows a searched zip, then starts a location
            // search with false.
            R.id.txtUseLocationLink -> {
                binding?.zipSearchField?.setEditTextValue("")
                hideKeyboard()
                showProgress()
                viewModel.startLocationService(false)
            }
        }
    }

    /**
     * Hides the search icon but keeps its listener, shows the clear icon, and removes the touch
     * delegate from the icon's parent before giving the clear button its enlarged area.
     */
    private fun resetClearButton() {
        binding?.imgSearch?.visibility = View.GONE
        binding?.imgSearch?.setOnClickListener(this)
        binding?.zipSearchField?.setClearEnabled(true)
        binding?.zipSearchField?.showClearIcon()
        (binding?.imgSearch?.parent as? View)?.touchDelegate = null
        increaseTouchArea(binding?.zipSearchField?.findViewById<View>(R.id.clearBtn))
    }

    /**
     * The icon stays visible but is disabled and loses its listener; the clear icon is hidden and
     * its parent's touch delegate removed, so no enlarged area stays active.
     */
    private fun disableSearchButton() {
        binding?.imgSearch?.visibility = View.VISIBLE
        binding?.imgSearch?.isEnabled = false
        binding?.imgSearch?.contentDescription =
            getString(R.string.cd_search_btn_disabled)
        binding?.imgSearch?.setOnClickListener(null)
        binding?.zipSearchField?.setClearEnabled(false)
        binding?.zipSearchField?.hideClearIcon()
        (binding?.zipSearchField?.findViewById<View>(R.id.clearBtn)?.parent as? View)?.touchDelegate = null
    }

    /**
     * The reverse of disableSearchButton for the icon: the enlarged touch area moves from the
     * clear button to the search icon.
     */
    private fun enableSearchButton() {

        binding?.imgSearch?.visibility = View.VISIBLE
        binding?.imgSearch?.isEnabled = true
        binding?.imgSearch?.setOnClickListener(this)
        binding?.imgSearch?.contentDescription =
            getString(R.string.cd_search_btn_enabled)
        binding?.zipSearchField?.setClearEnabled(false)
        binding?.zipSearchField?.hideClearIcon()
        (binding?.zipSearchField?.findViewById<View>(R.id.clearBtn)?.parent as? View)?.touchDelegate = null
        increaseTouchArea(binding?.imgSearch)
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard without forcing it.
     */
    private fun showKeyboard(view: LBAFormEditText?) {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(
            view?.editTextView,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // After the app-details screen, a granted permission is handed to the view model; if
            // it is still denied, nothing happens.
            100 -> {
                if (viewModel.isLocationPermissionAvailable()) {
                    viewModel.handleGrantedPermission()
                }
            }

            // After the location-settings screen, both location and permission must be on before
            // the view model updates its status.
            101 -> {
                if (viewModel.isLocationEnabled() &&
                    viewModel.isLocationPermissionAvailable()) {
                    viewModel.updateLocationServicesStatus()
                }
            }
        }
    }

    /**
     * Sent after each result update and after each empty result.
     */
    private fun trackSearchScreen() {
            analyticsTracker
                .trackCustomEvent("Store Search")

    }

    /**
     * Sent once per creation, from onPostCreate.
     */
    private fun trackFlow() {
            analyticsTracker
                .trackScreen("Store Locator")

    }

    /**
     * Read by onClick to choose whether the click hook runs.
     */
    val instrumentationId: Long get() = clickToken
}
