/*
 * Runs the notification-permission prompt. The allow button requests POST_NOTIFICATIONS, and the
 * privacy link opens the privacy sheet. A result for request code 1001 with at least one entry
 * leads to the geo prompt whether the permission was granted or denied, passing along any deep
 * path, and then this activity finishes.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.onboarding.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import j4.Navigator
import com.dorsazo.bbw.bbw_mobile_application.feature.more.ui.PrivacyLegalSheetFragment as PrivacyFragment
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import databinding.ActivityPushNotificationPromptBinding as PushNotificationPromptBinding

class PushNotificationPromptActivity : BaseActivity() {

    /**
     * The binding is assigned in onCreate before bindClickListeners uses it.
     */
    lateinit var binding: PushNotificationPromptBinding

    // Deep link path carried from navigation intent, if present
    private var deepPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PushNotificationPromptBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Extract the deep path from the intent
        deepPath = intent?.getStringExtra("EXTRA_DEEP_PATH")

        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.privacyLink.setOnClickListener {

            val privacyPolicyUsBottomSheet = PrivacyFragment()
            privacyPolicyUsBottomSheet.show(supportFragmentManager, PrivacyFragment::class.java.simpleName)
        }
        binding.allowButton.setOnClickListener {
            requestNotificationPermission()
        }
    }

    // Launch the permission request dialog for POST_NOTIFICATIONS
    private fun requestNotificationPermission() {
        // Request code 1001 must match the check in onRequestPermissionsResult, or the result is
        // ignored.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            1001
        )
    }

    // Proceed to the geo prompt screen
    private fun navigateToGeoPrompt() {
        // As with the geo prompt, the deep path is forwarded only when present, so the next screen
        // can pass it on.
        val options = if(deepPath != null) {
            Bundle().apply { putString("EXTRA_DEEP_PATH", deepPath) }
        }else{
            null
        }
        Navigator.navigate(this, "ACTIVITY_GEO_PROMPT", options, 1)
        finish()
    }

    private fun onPermissionGranted() {
        navigateToGeoPrompt()
    }

    /**
     * A denial takes the same path as a grant, so the onboarding flow never stops at this screen.
     */
    private fun onPermissionDenied() {
        navigateToGeoPrompt()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 1001) {
            // An empty permissions array, as when the request is interrupted, leaves the user on
            // this screen to try again.
            if (permissions.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted()
                } else {
                    // Whether or not a rationale would be shown after a denial, the flow moves on
                    // to the geo prompt.
                    onPermissionDenied()
                }
            }
        }
        // super is called after the result is handled, for every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object
}
