/*
 * Runs one of several unrelated callbacks through a single function type. The constructor's kind
 * picks the branch and receiver supplies its context, while the invoke argument is cast to
 * whatever that branch expects. Kinds 1 and 2 work as a pair: kind 1 wraps the incoming network
 * state in a kind 2 adapter, which later turns connectivity into a basket action.
 */
package app.modal

import android.os.Build
import app.basket.BasketActionLambda
import app.component.base.LocalizedString
import app.config3.WebHooks
import app.connectivity.Connected
import app.connectivity.NetworkState
import app.demo.SwitchingComponentContext
import app.guesthome.InitialLoadSucceeded
import app.root.WebViewRoot
import app.support.TextLayoutUtils
import app.ui3.NotificationPermissionHelper
import app.util.AnalyticsTracker
import enrollment.EnrollmentHelper
import rewards.RewardsComponent
import rewards.RewardsLink

/**
 * A single function object shared by several callbacks; [kind] selects which one runs
 * and [receiver] is the object it works on.
 */
class CallbackAdapter(val receiver: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Each branch casts p0 and receiver to the types it needs, so a wrong pairing throws
     * ClassCastException.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                // The navigation action is only type-checked; the result opens the receiver's url
                // in a browser.
                p0 as NavigationAction
                return ShouldLaunchBrowser((receiver as LoyaltyPickupInformationFormCompanion).url)
            }
            1 -> {
                val networkState = p0 as NetworkState
                // Hands the context's state a kind 2 adapter that carries this network state, so
                // that callback can compare it with Connected later.
                TextLayoutUtils.updateState((receiver as SwitchingComponentContext).state, CallbackAdapter(networkState, 2))
                return Unit
            }
            2 -> {
                p0 as BasketActionLambda
                // The incoming action is ignored apart from its type; the new one is true only
                // when the captured state equals Connected.
                return BasketActionLambda((receiver as NetworkState) == Connected)
            }
            3 -> {
                val intValue = p0 as Int
                // p0 selects which of the loaded home modules to render.
                return (receiver as InitialLoadSucceeded).homeModules[intValue].render()
            }
            4 -> {
                val label = p0 as String
                // Only the "notification" label has an effect; any other label just returns Unit.
                if (label == "notification") {
                    val notificationPermissionHelper = receiver as NotificationPermissionHelper
                    // POST_NOTIFICATIONS is a runtime permission from API 33, so older devices
                    // skip the request.
                    if (Build.VERSION.SDK_INT >= 33) {
                        notificationPermissionHelper.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                    }
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 to 4 lands here and expects a RewardsLink.
                val link = p0 as RewardsLink
                val rewardsComponent = receiver as RewardsComponent
                val webHooks: WebHooks = rewardsComponent.settings
                // Logs one analytics event per link before navigating; only the FAQ event records
                // program status, and the current member may be null.
                when (link) {
                    RewardsLink.FAQ -> {
                        AnalyticsTracker.trackEvent(rewardsComponent, "FAQs Selected", buildMap {
                            val member = rewardsComponent.rewardsLazy.value.getCurrentMember()
                            put("Member_Program_Status", EnrollmentHelper.memberProgramStatus(member?.loyaltyStatus))
                            put("CTA_Button", "FAQs")
                            put("Destination_Link", webHooks.howRewardsWorkFaq)
                        })
                    }
                    RewardsLink.CONTACT -> {
                        AnalyticsTracker.trackEvent(rewardsComponent, "Contact Us Selected", buildMap {
                            put("CTA_Button", "Contact Us")
                            put("Destination_Link", webHooks.howRewardsWorkContactUs)
                        })
                    }
                    RewardsLink.TERMS -> {
                        AnalyticsTracker.trackEvent(rewardsComponent, "T&Cs selected", buildMap {
                            put("CTA_Button", "Terms & Conditions")
                            put("Destination_Link", webHooks.loyaltyTermsAndConditionUrl)
                        })
                    }
                }
                // Each link maps to one URL and one label, e.g. CONTACT gives
                // howRewardsWorkContactUs and "contact us".
                val url = when (link) {
                    RewardsLink.FAQ -> webHooks.howRewardsWorkFaq
                    RewardsLink.CONTACT -> webHooks.howRewardsWorkContactUs
                    RewardsLink.TERMS -> webHooks.loyaltyTermsAndConditionUrl
                }
                val labelText = when (link) {
                    RewardsLink.FAQ -> "faqs"
                    RewardsLink.CONTACT -> "contact us"
                    RewardsLink.TERMS -> "terms of use"
                }
                // The web view title comes from a LinkResolver built for the same link.
                rewardsComponent.enqueue(WebViewRoot(url, LocalizedString(LinkResolver(link, 18)), labelText, "web"))
                return Unit
            }
        }
    }
}
