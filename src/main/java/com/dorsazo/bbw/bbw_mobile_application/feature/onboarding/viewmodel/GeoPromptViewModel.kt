/*
 * Handles the geo-notification step of onboarding. enableGeoNotification stores an opt-in flag in
 * shared preferences. The permission callback posts whether tracking is allowed to
 * trackGeoPreference. enrollmentState reads the stored tracking enrollment state.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract
import com.alvenia.libs.foundationkit.permission.PermissionCallback

class GeoPromptViewModel(private val sharedPreferences: LBDSharedPreferencesContract)
    :
        BaseViewModel(),
        PermissionCallback {

    companion object {
        const val LOCATION_PERMISSION_REQUEST_CODE = 1001
    }

    val trackGeoPreference = MutableLiveData<Boolean>()

    fun enableGeoNotification() {
        sharedPreferences.saveBooleanValue("GEO_NOTIFICATION_OPT_IN", true)
    }

    override fun onRequestPermissionsResult(requestCode: Int, status: Int) {
        // Status 3 or 0 posts true; any status other than 0 to 3 posts false.
        when(status) {
            // Statuses 1 and 2 leave the preference unchanged
            1, 2 -> Unit
            else ->
                trackGeoPreference.postValue(status == 3 ||
                        status == 0)
        }
    }

    val enrollmentState: String?
        get() {
            val storedState = sharedPreferences.getStringValue("TRACKING_ENROLLMENT_STATE")
            // When StringUtils.isEmpty reports the stored value empty, the literal text "null" is
            // returned instead of a null reference.
            return if (StringUtils.isEmpty(storedState)) "null" else storedState
        }
}
