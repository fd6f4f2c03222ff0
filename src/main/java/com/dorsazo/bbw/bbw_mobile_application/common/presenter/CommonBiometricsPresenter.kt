/*
 * Presenter that decides whether fingerprint login can be offered or enabled. Device support comes
 * from an optional BiometricHelper, and when none is given both checks report false. The user's
 * choice is kept as an int under "FINGER_PRINT_OPT_IN", where 1 means enabled and 0 disabled,
 * while -1 also counts as allowed. The alert is shown only when biometrics are usable and the
 * session holds private data.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.presenter

import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.common.contract.CommonBiometricContract
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract
import com.alvenia.libs.foundationkit.biometrics.BiometricHelper
import com.alvenia.libs.foundationkit.presenter.LBABasePresenter

class CommonBiometricsPresenter(private val sharedPref: LBDSharedPreferencesContract,
                                private val sessionManagerContract: SessionManagerContract,
                                private val biometricHelper: BiometricHelper? = null) :
    LBABasePresenter<CommonBiometricContract>() {

    fun clearSessionData() {
        sessionManagerContract.signOut()
    }

    fun isHardwareDetected(): Boolean {
        return biometricHelper?.isHardwareDetected() ?: false
    }

    fun isBiometricAvailable(): Boolean {
        return biometricHelper?.isBiometricAvailable() ?: false
    }

    fun determineFingerPrintAlertPopUp() {
        if (hasBiometricAvailable && isPrivateDataAvailableOnSession()) {
            view?.showBiometricsAlert()
        }
    }

    /**
     * Disabling always succeeds, but enabling needs available biometrics; otherwise the view is
     * told and false is returned. Passing shouldSaveState as false validates the choice without
     * writing it.
     */
    fun fingerPrintToggled(enabled: Boolean, shouldSaveState: Boolean = true): Boolean {
        return if (!enabled || isBiometricAvailable()) {
            if (shouldSaveState) {
                saveFingerPrintState(if (enabled) 1 else 0)
            }
            true
        } else {
            view?.showBiometricsNotAvailable()
            false
        }
    }

    /**
     * Opt-in values 1 and -1 pass, while 0 or any other stored value blocks the biometric alert.
     */
    val hasBiometricAvailable: Boolean
        get() = isHardwareDetected() && isBiometricAvailable() && (sharedPref.getIntValue("FINGER_PRINT_OPT_IN") == 1 ||
                sharedPref.getIntValue("FINGER_PRINT_OPT_IN") == -1)

    fun isPrivateDataAvailableOnSession(): Boolean {
        return (sessionManagerContract.privateData != null)
    }

    fun saveFingerPrintState(value: Int) {
        sharedPref.saveIntValue("FINGER_PRINT_OPT_IN", value)
    }

    fun dropFingerprintSub() {
        compositeDisposable.clear()
    }
}
