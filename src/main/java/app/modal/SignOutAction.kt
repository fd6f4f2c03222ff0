/*
 * Runs the sign-out modal's button and dismiss handlers, chosen by id. Confirmation logs an
 * analytics event, sets chipSearchTextState to SignedOutState and stores the current member's
 * email as lastLoyaltyId. Cancellation logs a cancel event and then dismisses the modal through
 * the bridge.
 */
package app.modal

import app.auth.DataBridge
import app.util.AnalyticsTracker
import com.arkivanov.decompose.value.update

/**
 * Sign-out modal actions: [id] 0 confirms the sign-out, any other value cancels it.
 */
class SignOutAction(private val bridge: DataBridge, private val id: Int) : () -> Unit {

    override fun invoke() {
        when (id) {
            0 -> {
                AnalyticsTracker.trackEvent(
                    bridge,
                    "Log Out Confirmed",
                    buildMap {
                        put("CTA_Button", "Sign Out Confirmed")
                        put("Destination_Link", "account landing")
                    }
                )

                bridge.chipSearchTextState.update { SignedOutState }

                // This step is skipped when getCurrentMember returns null, which leaves
                // lastLoyaltyId unchanged.
                bridge.dataDeal.value.getCurrentMember()?.let {
                    bridge.dataDeal.value.lastLoyaltyId = it.email
                }
            }

            // Id 1 and every other value, such as the 2 used for dismiss requests, run the same
            // cancel tracking followed by dismissModal.
            1 -> {
                AnalyticsTracker.trackEvent(
                    bridge,
                    "Log Out Cancelled",
                    buildMap {
                        put("CTA_Button", "Cancel")
                    }
                )
                bridge.dismissModal()
            }

            else -> {
                AnalyticsTracker.trackEvent(
                    bridge,
                    "Log Out Cancelled",
                    buildMap {
                        put("CTA_Button", "Cancel")
                    }
                )
                bridge.dismissModal()
            }
        }
    }
}
