package biometric

import android.app.Activity
import android.hardware.biometrics.BiometricManager.Authenticators
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal

/**
 * Asks the member to sign in with the device's biometrics through the system prompt; a prompt in
 * progress is cancelled when the screen leaves the foreground.
 */
class BiometricPromptHelper(private val activity: Activity) {

    private var cancellation: CancellationSignal? = null

    fun authenticate(config: BiometricConfig, onSuccess: () -> Unit) {
        cancelAuthentication()
        val builder = BiometricPrompt.Builder(activity).setTitle(config.title)
        config.subtitle?.let { builder.setSubtitle(it) }
        // The screen lock and a cancel button can't stand together in the system prompt.
        if (config.allowDeviceCredential) {
            builder.setAllowedAuthenticators(Authenticators.BIOMETRIC_WEAK or Authenticators.DEVICE_CREDENTIAL)
        } else {
            builder.setNegativeButton(config.negativeButtonText, activity.mainExecutor) { _, _ -> cancelAuthentication() }
        }
        val signal = CancellationSignal()
        cancellation = signal
        builder.build().authenticate(signal, activity.mainExecutor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                cancellation = null
                onSuccess()
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                cancellation = null
            }
        })
    }

    fun cancelAuthentication() {
        cancellation?.cancel()
        cancellation = null
    }
}
