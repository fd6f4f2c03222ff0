/*
 * Reports on each read whether t.o_2.a returns BIOMETRIC_SUCCESS for weak biometrics. A null from
 * t.n_2.a is logged and treated as unavailable hardware, so the property reads false.
 */
package app.ui3

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.util.Log

class BiometricAvailability(private val context: Context) {
    val canAuthenticate2: Boolean get() {
        val code = t.n_2.a(context.applicationContext)?.let { manager ->
            t.o_2.a(manager, BiometricManager.Authenticators.BIOMETRIC_WEAK)
        } ?: BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE.also { Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.") }
        return code == BiometricManager.BIOMETRIC_SUCCESS
    }
}
