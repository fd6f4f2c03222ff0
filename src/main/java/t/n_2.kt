package t

import android.content.Context
import android.hardware.biometrics.BiometricManager

/** The device's biometric manager as the compiled callers reach it (null where the device has none). */
object n_2 {
    @JvmStatic
    fun a(context: Context): BiometricManager? = context.getSystemService(BiometricManager::class.java)
}
