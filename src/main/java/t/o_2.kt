package t

import android.hardware.biometrics.BiometricManager

/** Whether the biometric manager can authenticate with [authenticators], as the compiled callers ask it. */
object o_2 {
    @JvmStatic
    fun a(manager: BiometricManager, authenticators: Int): Int = manager.canAuthenticate(authenticators)
}
