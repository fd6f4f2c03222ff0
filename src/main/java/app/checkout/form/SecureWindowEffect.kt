/*
 * Builds the body of a Compose DisposableEffect that applies the secure flag to the activity's
 * window when the sensitive-data screenshot setting is off, then returns a CleanupAction for
 * disposal. Variant 0 reads that setting from a CheckoutState, and any other variant reads it from
 * a SensitiveDataScreenshotState.
 */
package app.checkout.form

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.checkout2.CheckoutState
import app.account2.SensitiveDataScreenshotState
import app.ui.callbacks.CleanupAction
import android.app.Activity

class SecureWindowEffect(
    private val activity: Activity?,
    private val secureFlagState: MutableState<*>,
    private val variant: Int,
) : (DisposableEffectScope) -> CleanupAction {
    override fun invoke(p1: DisposableEffectScope): CleanupAction {
        return when (variant) {
            0 -> {
                val occ = (activity?.window)
                if (occ != null) {
                    // The state must hold a CheckoutState here, and the flag is applied only when
                    // sensitiveDataScreenshotEnabled is false.
                    val nonSensitive = !(secureFlagState.value as CheckoutState).sensitiveDataScreenshotEnabled
                    if (nonSensitive) {
                        val secureFlag = 8192
                        // Passing the same value as flags and mask sets just that bit and leaves
                        // the window's other flags unchanged.
                        occ.setFlags(secureFlag, secureFlag)
                    }
                }
                CleanupAction(occ, 2)
            }
            else -> {
                if (activity != null) {
                    val occ = (activity.window)
                    if (occ != null) {
                        val nonSensitive = !(secureFlagState.value as SensitiveDataScreenshotState).isSensitiveDataScreenshotEnabled
                        if (nonSensitive) {
                            val secureFlag = 8192
                            occ.setFlags(secureFlag, secureFlag)
                        }
                    }
                }
                CleanupAction(activity, 19)
            }
        }
    }
}
