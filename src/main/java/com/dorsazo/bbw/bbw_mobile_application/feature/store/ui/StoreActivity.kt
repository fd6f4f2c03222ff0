package com.dorsazo.bbw.bbw_mobile_application.feature.store.ui

import adapter.StoreListAdapter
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
import config.AppEnvironment
import databinding.StoreActivityBinding
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import io.embrace.android.embracesdk.ViewSwazzledHooks
import listener.StoreSelectionListener
import model.Store
import j4.Navigator
import m4.HtmlTextUtils
import com.dorsazo.bbw.bbw_mobile_application.feature.store.viewmodel.StoreViewModel

class StoreActivity : BaseActivity(), TextWatcher, View.OnClickListener, StoreSelectionListener {

    private var binding: StoreActivityBinding? = null
    private var storeAdapter: StoreListAdapter? = null
    private val viewModel: StoreViewModel by viewModels {
        AppViewModelFactory(
            BBWApplication.getInstance(),
            environment = AppEnvironment.from(applicationContext)
        )
    }
    companion object {
        private var clickToken: Long = 3430164796L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_layout)

        storeAdapter = StoreListAdapter(this)
        storeAdapter?.setListener(this)
        binding?.storeList?.layoutManager = LinearLayoutManager(this)
        binding?.storeList?.adapter = storeAdapter
        enableButtonWithAccessibility(binding?.closeButton)
        binding?.closeButton?.setOnClickListener(this)

        binding?.storeSearchInput?.editTextView?.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Search runs only for exactly five characters; other lengths are swallowed, since
        // returning true consumes the IME action either way.
        binding?.storeSearchInput?.editTextView?.setOnEditorActionListener { view, i, event ->
            val enteredText = binding?.storeSearchInput?.getEditTextValue()
            if (!HtmlTextUtils.isEmpty(enteredText) &&
                binding?.storeSearchInput?.getEditTextValue()?.length == 5
            ) {
                binding?.storeSearchInput?.getEditTextValue()?.let {
                    searchStores(it)
                }
            }
            true
        }

        // Five characters enables the search icon; clearing the field reopens the keyboard; any
        // other length disables the icon.
        binding?.storeSearchInput?.setOnTextChangedListener { text ->
            if (text.length == 5) {
                enableSearchButton()
            } else if (text.isEmpty()) {
                showKeyboard(binding?.storeSearchInput)
                disableSearchButton()

            } else {
                disableSearchButton()

            }
        }

        binding?.useLocationLink?.setOnClickListener(this)

        binding?.zipInput?.addTextWatcher(this)
        binding?.zipInput?.editTextView?.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding?.zipInput?.editTextView?.setOnEditorActionListener { view, i, event ->
            val enteredText = binding?.zipInput?.getEditTextValue()
            if (!HtmlTextUtils.isEmpty(enteredText) &&
                binding?.zipInput?.getEditTextValue()?.length == 5
            ) {
                binding?.findStoreButton?.showLoading()
                searchStores(binding?.zipInput?.getEditTextValue() ?: "")
            }
            true
        }

        binding?.findStoreButton?.setOnClickListener(this)
        binding?.enableGpsButton?.setOnClickListener(this)

        // Sets the initial button state, since the text watcher only fires on later edits.
        binding?.findStoreButton?.isEnabled = viewModel.validateZip(
            binding?.zipInput?.getEditTextValue()?:""
        )

        observeChanges()
    }

    override fun onResume() {
        super.onResume()

        updateNoResultsVisibility()
    }

    /**
     * The link is shown only when permission is granted, location services are on and the results
     * layout is visible; any other combination hides it.
     */
    private fun updateNoResultsVisibility() {

        if (viewModel.hasLocationPermission() &&
            viewModel.isLocationServiceEnabled()
        )  {
            val isResultsVisible =
                binding?.resultsLayout?.visibility == View.VISIBLE

            if (isResultsVisible) {
                setNoResultsVisible(true)
                return
            }
        }

        setNoResultsVisible(false)
    }

    private fun setNoResultsVisible(visible: Boolean) {
        // Does nothing unless resultsLayout is VISIBLE, so a noResults value that arrives while
        // the progress state is shown is dropped rather than queued.
        binding?.resultsLayout?.takeIf { it.visibility == View.VISIBLE }?.apply {
            binding?.useLocationLink?.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
    }


    /**
     * The default "near you" message and the initial load start here, after onCreate has set up
     * the observers they feed.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        trackFlow()
        binding?.messageText?.text = getString(R.string.showing_stores_near, getString(R.string.text_you))
        viewModel.loadInitialStores()

        updateAccessibility()
    }

    private fun updateAccessibility() {
        binding?.closeButton?.contentDescription =
            getString(R.string.cd_general_close)

        updateSearchButtonDescription(binding?.findStoreButton?.isEnabled == true)
    }

    private fun observeChanges() {

        // Loading true shows progress; loading false stops the button spinner and hides progress.
        viewModel.isLoading().observe(this) { isLoading ->
            if (isLoading) {
                refreshStores()

            } else {
                resetSearchButton()
            }
        }

        // True switches to the progress layout and false to the list; the names are reversed
        // relative to what is shown.
        viewModel.resultsVisible().observe(this) { visible ->
            if (visible) showProgressState()
            else showStoreListState()
        }

        // The Triple holds (was a zip search, the zip, show dialog); the first two drive the retry
        // on tap, the third only the dialog.
        viewModel.noInternet().observe(this) { noInternet ->
            val resultsVisible = binding?.resultsLayout?.visibility == View.VISIBLE

            // The retry overlay is wired only when results are on screen; during the progress
            // state only the dialog can appear.
            if (resultsVisible) {
                binding?.storeList?.visibility = View.INVISIBLE
                binding?.noInternetBinding?.root?.visibility = View.VISIBLE

                // Re-registered on every emission, replacing the earlier listener, so a tap
                // retries with the latest emitted zip or location request.
                binding?.noInternetBinding?.root?.setOnClickListener {
                    binding?.noInternetBinding?.root?.visibility = View.GONE
                    binding?.storeList?.visibility = View.VISIBLE

                    if (noInternet.first) {
                        // An invalid zip is not retried; both inputs are cleared instead so the
                        // user starts over.
                        if (HtmlTextUtils.isValidZip(noInternet.second)) {
                            searchStores(noInternet.second)
                        } else {
                            binding?.zipInput?.setEditTextValue("")
                            binding?.storeSearchInput?.setEditTextValue("")
                        }
                    } else {
                        viewModel.useCurrentLocation()
                    }
                }
            }
            if (noInternet.third) {
                showInternetErrorDialog(
                    getString(R.string.no_internet_dialog_message)
                )
            }
        }

        viewModel.noResults().observe(this) { visible ->

            setNoResultsVisible(visible)


        }

        viewModel.tracking().observe(this) { tracking ->

            analyticsTracker().trackEvent(tracking, "Store Locator")
        }

        // The Pair holds (was a zip search, the zip). The adapter gets an empty list first so
        // stale stores never show beside the no-results message.
        viewModel.storeItemsResult().observe(this) { result ->
            val isResultsLayoutVisible = binding?.resultsLayout?.visibility == View.VISIBLE
            if(!isResultsLayoutVisible) {
                showStoreListState()
            }

            storeAdapter?.submitList(mutableListOf())
            binding?.findStoreButton?.stopLoading()

            if (result.first) {
                binding?.messageText?.text =
                    getString(R.string.error_no_store_items_by_zip, result.second)

                binding?.storeSearchInput?.setEditTextValue(result.second)
                resetClearButton()
                hideKeyboard()
            } else {
                binding?.messageText?.setText(R.string.error_no_store_items_by_location)
            }
            trackSearchScreen()

        }

        // The Triple holds (stores, search label, hide keyboard). A null or empty label means a
        // location search, shown as "near you" with the search button disabled.
        viewModel.searchResult().observe(this) { state ->

            showStoreListState()
            val resultVisible = binding?.resultsLayout?.visibility == View.VISIBLE

            if (!resultVisible) {
                binding?.messageText?.text =
                    getString(R.string.showing_stores_near, state.second)


                binding?.storeSearchInput?.setEditTextValue(state.second)
                binding?.useLocationLink?.visibility = View.GONE
                resetClearButton()
            }

            // This block runs after the one above and overwrites messageText, so the final text
            // always comes from here.
            if (state.second.isNullOrEmpty()) {
                binding?.messageText?.text = getString(
                    R.string.showing_stores_near,
                    getString(R.string.text_you)
                )

                disableSearchButton()
            } else {

                binding?.messageText?.text = getString(R.string.showing_stores_near, state.second)
                binding?.storeSearchInput?.setEditTextValue(state.second)

                resetClearButton()

            }
            storeAdapter?.submitList(state.first)
            trackSearchScreen()

            if (state.third) {
                hideKeyboard()
            }

            resetSearchButton()
        }

        viewModel.permissionRequest().observe(this) { requestCode ->
            permissionManager()?.requestPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                requestCode,
                viewModel,
                true
            )
        }

        viewModel.navigationAction().observe(this) { action ->
            when (action) {
                StoreViewModel.UiAction.SHOW_APP_SETTINGS_SCREEN -> openAppSettings()
                StoreViewModel.UiAction.SHOW_LOCATION_SETTINGS_SCREEN -> openLocationSettings()
                else -> Unit
            }
        }
    }

    private fun refreshStores() {
        showProgress()

    }

    private fun searchStores(zip: String) {
        hideKeyboard()
        showProgress()
        viewModel.searchByZip(zip)

    }

    private fun openAppSettings() {
        // Request code 100 is matched in onActivityResult to fetch location if permission was
        // granted in settings.
        startActivityForResult(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:$packageName")
            ),
            100
        )
    }

    private fun openLocationSettings() {
        // Request code 101 is matched in onActivityResult to clear the prompted flag once
        // permission and services are both on.
        startActivityForResult(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            101
        )
    }

    private fun showProgressState() {
        binding?.progressLayout?.visibility = View.VISIBLE

        setAppBarExpanded(true)

        binding?.storeList?.visibility = View.INVISIBLE
        binding?.resultsLayout?.visibility = View.GONE
    }

    private fun showStoreListState() {
        binding?.progressLayout?.visibility = View.GONE
        setAppBarExpanded(false)

        binding?.storeList?.visibility = View.VISIBLE
        binding?.resultsLayout?.visibility = View.VISIBLE

        // Runs after resultsLayout is made VISIBLE above, otherwise setNoResultsVisible would see
        // the old visibility and skip the update.
        updateNoResultsVisibility()
    }

    private fun setAppBarExpanded(expanded: Boolean) {
        // Unchecked cast: if binding or appBarContainer is null this throws, so call only after
        // setContentView has run in onCreate.
        val params = binding?.appBarContainer?.layoutParams as AppBarLayout.LayoutParams
        // 5 = scroll | enterAlways, 3 = scroll | exitUntilCollapsed
        if (expanded) {
            params.scrollFlags = 5
        } else {
            params.scrollFlags = 3
        }
        binding?.appBarContainer?.layoutParams = params
    }

    override fun onStoreSelected(store: Store) {

        Navigator.navigate(
            this,
            "ACTIVITY_STORE_DETAILS",
            StoreDetailsActivity.newIntent(store),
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

    /**
     * Keeps the find button enabled and its content description in step with zip validity on every
     * edit.
     */
    override fun afterTextChanged(input: Editable) {

        val isValid = viewModel.validateZip(input.toString())

        binding?.findStoreButton?.isEnabled = isValid

        updateSearchButtonDescription(isValid)

        if (input.toString().isEmpty()) {
            showKeyboard(binding?.zipInput)
        } else if (input.toString().length == 1) {
            enableButtonWithAccessibility(binding?.zipInput?.findViewById<View>(R.id.clearBtn))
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

    /**
     * instrumentationId reads clickToken, so the two always match and this branch is never taken;
     * both paths still end in handleClick, so removing the hook call leaves click handling
     * unchanged.
     */
    override fun onClick(view: View) {
        // Embrace click instrumentation hook
        if (instrumentationId != clickToken) {
            handleClick(view)
            return
        }
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
        handleClick(view)
    }

    private fun handleClick(v: View) {
        when (v.id) {

            R.id.btnCloseList -> {
                finish()
            }

            // Passes an empty string when the input is missing; validating it is left to
            // searchByZip.
            R.id.findStoreButton -> {

                binding?.findStoreButton?.showLoading()
                searchStores(
                    binding?.zipInput?.getEditTextValue() ?: ""
                )
            }

            R.id.imgSearch -> {
                searchStores(binding?.storeSearchInput?.getEditTextValue() ?: "")
            }

            R.id.enableGPSButton -> {
                viewModel.requestLocation()
            }

            // Clears the zip text first so the later searchResult shows the "near you" message
            // rather than an old zip.
            R.id.txtUseLocationLink -> {
                binding?.storeSearchInput?.setEditTextValue("")
                hideKeyboard()
                showProgress()
                viewModel.useCurrentLocation()
            }
        }
    }

    /**
     * The search icon stays clickable while hidden so it can be shown again without wiring up the
     * listener.
     */
    private fun resetClearButton() {
        binding?.searchIcon?.visibility = View.GONE
        binding?.searchIcon?.setOnClickListener(this)
        binding?.storeSearchInput?.setClearEnabled(true)
        binding?.storeSearchInput?.showClearIcon()
        removeTouchDelegate(binding?.searchIcon)
        enableButtonWithAccessibility(binding?.storeSearchInput?.findViewById<View>(R.id.clearBtn))
    }

    /**
     * Clearing the listener as well as disabling the view makes sure taps on the icon cannot start
     * a search.
     */
    private fun disableSearchButton() {
        binding?.searchIcon?.visibility = View.VISIBLE
        binding?.searchIcon?.isEnabled = false
        binding?.searchIcon?.contentDescription =
            getString(R.string.cd_search_btn_disabled)
        binding?.searchIcon?.setOnClickListener(null)
        binding?.storeSearchInput?.setClearEnabled(false)
        binding?.storeSearchInput?.hideClearIcon()
        removeTouchDelegate(binding?.storeSearchInput?.findViewById(R.id.clearBtn))
    }

    private fun enableSearchButton() {

        binding?.searchIcon?.visibility = View.VISIBLE
        binding?.searchIcon?.isEnabled = true
        binding?.searchIcon?.setOnClickListener(this)
        binding?.searchIcon?.contentDescription =
            getString(R.string.cd_search_btn_enabled)
        binding?.storeSearchInput?.setClearEnabled(false)
        binding?.storeSearchInput?.hideClearIcon()
        removeTouchDelegate(binding?.storeSearchInput?.findViewById(R.id.clearBtn))
        enableButtonWithAccessibility(binding?.searchIcon)
    }

    private fun hideKeyboard() {
        // With no focused view there is no window token to pass, so the call is skipped.
        if (currentFocus != null) {
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    }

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
            100 -> {
                if (viewModel.hasLocationPermission()) {
                    viewModel.fetchLocation()
                }
            }

            101 -> {
                if (viewModel.isLocationServiceEnabled() &&
                    viewModel.hasLocationPermission()) {
                    viewModel.setPermissionPrompted(false)
                }
            }
        }
    }

    private fun trackSearchScreen() {
            analyticsTracker()
                .trackAction("Store Search")

    }

    private fun trackFlow() {
            analyticsTracker()
                .trackScreen("Store Locator")

    }

    /**
     * Always equals clickToken.
     */
    val instrumentationId: Long get() = clickToken
}
