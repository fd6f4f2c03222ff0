/*
 * Runs the geolocation opt-in screen. The continue button asks permissionManager for fine-location
 * permission, with the view model passed along, and logs the choice. The privacy link opens the
 * privacy sheet and asks the presenter for member program status, which comes back through
 * deliverMemberStatusFor and is logged. Each value emitted by the view model's trackGeoPreference
 * records the preference and moves on to the dashboard, forwarding any deep path. The presenter is
 * created in onCreate, attached in onPostCreate and detached in onDestroy.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.onboarding.ui

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.presenter.MemberStatusInfoPresenter as LocationTracker
import j4.Navigator
import com.dorsazo.bbw.bbw_mobile_application.feature.more.ui.PrivacyLegalSheetFragment as PrivacyFragment
import com.dorsazo.bbw.bbw_mobile_application.feature.onboarding.viewmodel.GeoPromptViewModel
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityGeopromptBinding
import com.dorsazo.bbw.bbw_mobile_application.common.contract.MemberStatusContract as PrivacyPolicyListener
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet as EventProperties

class GeoPromptActivity : BaseActivity(), View.OnClickListener, PrivacyPolicyListener {
    /**
     * The view model is created lazily, with the application-wide factory, the first time it is
     * accessed.
     */
    private val viewModel: GeoPromptViewModel by viewModels {
        AppViewModelFactory(BBWApplication.getInstance())
    }
    private var locationTracker: LocationTracker? = null

    // Deep link path carried from navigation intent, if present
    private var deepPath: String? = null

    private fun navigateToDashboard() {
        // The deep path is forwarded only when the intent carried one; otherwise the dashboard
        // gets null options.
        val options = if(deepPath != null){
            Bundle().apply { putString("EXTRA_DEEP_PATH", deepPath) }
        }else{
            null
        }
        Navigator.navigate(this, "ACTIVITY_DASHBOARD", options, 1)
        // This prompt is finished right after the dashboard is requested.
        finish()
    }

    private fun handleClick(view: View) {
        val props = EventProperties()
        // Only btn_continue and privacy_link register this listener, so the else branch handles
        // the privacy link.
        if (view.id == R.id.btn_continue) {
            props.put("CTA Selected", "Allow")
            requestLocationPermission()
            props.add("Channel of Enrollment", viewModel.enrollmentState)
            analyticsTracker.trackCustomEvent(
                "Location Services Preference",
                props
            )
        } else {
            PrivacyFragment().show(this.supportFragmentManager, PrivacyFragment::class.java.simpleName)
            // The presenter's answer is expected through deliverMemberStatusFor, which logs the
            // privacy-link event.
            locationTracker?.fetchMemberProgramStatus()
        }
    }

    private fun recordOptIn(optIn:Boolean){
        analyticsTracker.trackGeoPreference(optIn, "Account")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<ActivityGeopromptBinding>(
            inflater, R.layout.activity_geoprompt, null, true
        )
        setContentView(binding.root)

        
        // Extract the deep path from the intent
        deepPath = intent?.getStringExtra("EXTRA_DEEP_PATH")
        
        locationTracker = LocationTracker(BBWApplication.getInstance().lbDataKit.diskCache)

        binding.btnContinue.setOnClickListener(this)
        binding.privacyPolicyLink.setOnClickListener(this)

        // Every emission, opt-in or opt-out, is recorded and then navigates, so any reported
        // preference ends this screen.
        viewModel.trackGeoPreference.observe(this){optIn ->
            recordOptIn(optIn)
            navigateToDashboard()
        }

        // The privacy fragment is added on first create only; after recreation the fragment
        // manager restores it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().setReorderingAllowed(true)
                .add(
                    R.id.privacy_fragment_container_view,
                    PrivacyFragment::class.java, null, null
                ).commit()
        }
    }

    override fun onDestroy() {
        // The presenter is detached before super.onDestroy, and the observer is removed after it.
        locationTracker?.dropView()
        super.onDestroy()
        viewModel.trackGeoPreference.removeObservers(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        analyticsTracker.trackScreen("Turn on Geolocation")
        // This runs on every onPostCreate, so it runs again after the activity is recreated.
        viewModel.enableGeoNotification()
        // The view is attached here, after onCreate has built the presenter; a missing presenter
        // is skipped by the safe call.
        locationTracker?.takeView(this)
    }

    override fun onClick(view: View) {
        handleClick(view)
    }

    override fun deliverMemberStatusFor(memberProgramStatus: String?) {
        val props = EventProperties()
        props.put("Location", "Turn on Geolocation")
        // The status may be null and is logged as given, along with the screen name.
        props.put("Member Program Status", memberProgramStatus)
        analyticsTracker.trackCustomEvent("Privacy Policy Link", props)
    }

    private fun requestLocationPermission() {
        // If permissionManager() returns null, no permission request is made.
        permissionManager()?.requestRuntimePermission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            1001, this.viewModel, true
        )
    }
}
