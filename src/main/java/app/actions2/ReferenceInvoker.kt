/*
 * Runs one member action on a receiver object, chosen by `kind`, as a zero-argument function. The
 * reference metadata (arity, owner, name, signature, flags and receiver) goes to the i_2
 * superclass. Each branch casts `receiver` to the type it needs, so a mismatched receiver fails
 * only at invocation. Most branches forward to one method, update a state holder through
 * TextLayoutUtils.updateState, launch a coroutine through CoroutineLauncher.launch or send
 * analytics, then return UnitValue.INSTANCE. Kind 0 returns perform()'s result and kind 19 returns
 * a Boolean. The final branch also changes shared state under a lock.
 */
package app.actions2

import account.onboarding.AccountTerminatedComponent
import account.onboarding.AccountUnavailableComponent
import account.onboarding.ContactSupportComponent
import account.onboarding.CreatePasswordComponent
import account.onboarding.CreatePasswordCoroutine
import account.onboarding.OnboardingRootComponent
import account.onboarding.OnboardingRootComponentAlt
import activity.HostActivity
import app.cart4.CartItemData
import app.component.base.InputValidation
import app.confirmation.EmailZipComponent
import app.confirmation.EmailZipComponentWrapper
import app.coroutines.CoroutineLauncher
import app.demo.ComponentContextDelegate
import app.demo.FetchListCoroutine
import app.demo.LoadingState
import app.demo.PrivacyLegalStore
import app.demo.ProvidingComponentContext
import app.demo.ResetMenuComponent
import app.torrebex.EmailLookupCoroutine
import app.torrebex.TorreBexComponent
import app.torrebex.TorreBexState
import app.listing2.ProductDetailComponent2
import app.guesthome.DelegatingRootComponent
import app.support.TextLayoutUtils
import app.util.AnalyticsTracker
import app.util.ScreenHelpers
import app.webview.BrowserComponent
import collections.CollectionsKt
import maps.AnalyticsMap
import passwords.PasswordStateReducer
import reducers.StateReducer
import runtime.UnitValue
import sdk.Sdk
import store.StateHolder
import targets.ActionTarget

/**
 * Only `kind` is kept as a property of its own; the other constructor values go straight to the
 * superclass.
 */
class ReferenceInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.i_2(arity, flags, owner, receiver, name, signature), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {

            0 -> {
                return (this.receiver as ActionTarget).perform()
            }

            1 -> {
                val torreBexComponent = this.receiver as TorreBexComponent
                // The email is read from the component's current state at invocation time, so the
                // check sees the latest input.
                val isEmail = InputValidation.isEmail(
                    (torreBexComponent.state.current() as TorreBexState).emailAddress
                )
                val torreBexStateStore = torreBexComponent.stateHolder
                // A valid address applies two reducers in order and then launches the lookup
                // coroutine, passing the component's analytics as the first argument. An invalid
                // address applies one different reducer and launches nothing.
                if (isEmail) {
                    TextLayoutUtils.updateState(torreBexStateStore, StateReducer(18))
                    TextLayoutUtils.updateState(torreBexStateStore, StateReducer(15))
                    // The trailing 3 is the default-argument mask for the two null arguments.
                    CoroutineLauncher.launch(
                        torreBexComponent.analytics,
                        null,
                        null,
                        EmailLookupCoroutine(torreBexComponent, null),
                        3
                    )
                } else {
                    TextLayoutUtils.updateState(torreBexStateStore, StateReducer(19))
                }
                return UnitValue.INSTANCE
            }

            // Kinds 2 and 3 make the same call, as do the pairs 4 and 5, 6 and 7, and 8 and 9, so
            // either code of a pair gives the same behavior.
            2 -> {
                (this.receiver as AccountTerminatedComponent).updateState()
                return UnitValue.INSTANCE
            }

            3 -> {
                (this.receiver as AccountTerminatedComponent).updateState()
                return UnitValue.INSTANCE
            }

            4 -> {
                (this.receiver as AccountUnavailableComponent).updateState()
                return UnitValue.INSTANCE
            }

            5 -> {
                (this.receiver as AccountUnavailableComponent).updateState()
                return UnitValue.INSTANCE
            }

            6 -> {
                (this.receiver as ContactSupportComponent).updateState()
                return UnitValue.INSTANCE
            }

            7 -> {
                (this.receiver as ContactSupportComponent).updateState()
                return UnitValue.INSTANCE
            }

            8 -> {
                (this.receiver as OnboardingRootComponent).offerMerge()
                return UnitValue.INSTANCE
            }

            9 -> {
                (this.receiver as OnboardingRootComponent).offerMerge()
                return UnitValue.INSTANCE
            }

            10 -> {
                (this.receiver as OnboardingRootComponentAlt).offerMerge()
                return UnitValue.INSTANCE
            }

            11 -> {
                val onboardingRootComponentAlt = this.receiver as OnboardingRootComponentAlt
                // The reset address is produced by r_2.m from a new StringBuilder, the component's
                // baseUrl and the reset path with its query. It is then opened through
                // leavingAppModal.
                val resetUrl = com.squareup.picasso.r_2.m(
                    StringBuilder(),
                    onboardingRootComponentAlt.baseUrl,
                    "/my-account/reset?pb=loyalty_app"
                )
                onboardingRootComponentAlt.leavingAppModal.open(resetUrl)
                return UnitValue.INSTANCE
            }

            12 -> {
                (this.receiver as CreatePasswordComponent).dismissModal()
                return UnitValue.INSTANCE
            }

            13 -> {
                val createPasswordComponent = this.receiver as CreatePasswordComponent
                // The reducer is applied before the coroutine is launched, so the state change is
                // already in place when the password coroutine starts.
                val reducer = PasswordStateReducer(19)
                TextLayoutUtils.updateState(createPasswordComponent.state, reducer)
                CoroutineLauncher.launch(
                    createPasswordComponent.coroutineScope,
                    null,
                    null,
                    CreatePasswordCoroutine(createPasswordComponent, null),
                    3
                )
                return UnitValue.INSTANCE
            }

            14 -> {
                (this.receiver as EmailZipComponent).onDismiss.invoke()
                return UnitValue.INSTANCE
            }

            15 -> {
                (this.receiver as EmailZipComponentWrapper).onBack.invoke()
                return UnitValue.INSTANCE
            }

            // Invokes childStack as a no-argument function and ignores its result.
            16 -> {
                (this.receiver as DelegatingRootComponent).childStack.invoke()
                return UnitValue.INSTANCE
            }

            // Kinds 17 and 18 differ only in the CTA label and the event name they send for the
            // back and forward arrows.
            17 -> {
                val browserComponent = this.receiver as BrowserComponent
                val properties = AnalyticsMap()
                properties.put("CTA_Button", "Back Arrow")
                AnalyticsTracker.track(browserComponent, "Shop Navigation Back Arrow Selected", properties.build())
                return UnitValue.INSTANCE
            }

            18 -> {
                val browserComponent = this.receiver as BrowserComponent
                val properties = AnalyticsMap()
                properties.put("CTA_Button", "Forward Arrow")
                AnalyticsTracker.track(browserComponent, "Shop Navigation Forward Arrow Selected", properties.build())
                return UnitValue.INSTANCE
            }

            19 -> {
                // Returns the activity's isChangingConfigurations(), which is true while the
                // activity is being destroyed so it can be recreated with a new configuration.
                return (this.receiver as HostActivity).isChangingConfigurations()
            }

            20 -> {
                (this.receiver as ComponentContextDelegate).dependencies.invoke()
                return UnitValue.INSTANCE
            }

            // Kinds 21 to 26 each send one tracking call built only from fixed literal values, so
            // their output never depends on runtime input. All but kind 22 send it through the
            // provider that getProvider() returns.
            21 -> {
                (this.receiver as ProvidingComponentContext).getProvider().trackScreen()
                return UnitValue.INSTANCE
            }

            22 -> {
                (this.receiver as ProvidingComponentContext).getProvider()
                // The trailing 8 is the default-argument mask.
                Sdk.trackSearchSuggestion(
                    "toothpicks", "tooth", "Search Suggestions",
                    null,
                    null, 8
                )
                return UnitValue.INSTANCE
            }

            23 -> {
                (this.receiver as ProvidingComponentContext).getProvider().trackSearchResults(
                    "tooth",
                    789,
                    arrayOf<String>()
                )
                return UnitValue.INSTANCE
            }

            24 -> {
                (this.receiver as ProvidingComponentContext).getProvider().trackProductView(
                    "Fashionable Toothpicks",
                    "1234567-AB",
                    "1234567-AB-7463",
                    "tooth",
                    "179b8a0e-3799-4a31-be87-127b06871de2"
                )
                return UnitValue.INSTANCE
            }

            25 -> {
                // The trailing 96 is the default-argument mask.
                ScreenHelpers.sendConversion(
                    (this.receiver as ProvidingComponentContext).getProvider(),
                    "Fashionable Toothpicks",
                    "1234567-AB",
                    "1234567-AB-47398",
                    12.99,
                    "tooth",
                    null, null, 96
                )
                return UnitValue.INSTANCE
            }

            26 -> {
                val providingComponentContext = this.receiver as ProvidingComponentContext
                // Builds a fixed two-item cart list, so every invocation reports the same purchase
                // with the same total.
                val list = CollectionsKt.listOf(
                    arrayOf(
                        CartItemData("custID1", "varID1", 2),
                        CartItemData("custID2", "varID2", 3)
                    )
                )
                providingComponentContext.getProvider().trackPurchase(list, null, 93.89, "423-2432")
                return UnitValue.INSTANCE
            }

            27 -> {
                val productDetailComponent = this.receiver as ProductDetailComponent2
                // Reloads the product, passing the component's current productTitle.
                productDetailComponent.launchProductLoad(productDetailComponent.productTitle)
                return UnitValue.INSTANCE
            }

            28 -> {
                (this.receiver as ResetMenuComponent).onReset.invoke()
                return UnitValue.INSTANCE
            }

            else -> {
                val privacyLegalStore = this.receiver as PrivacyLegalStore
                // Launches the fetch coroutine first and only then moves the state holder to
                // LoadingState.
                CoroutineLauncher.launch(
                    privacyLegalStore.scope, null,
                    null, FetchListCoroutine(privacyLegalStore, null), 3
                )
                val stateChannel: StateHolder = privacyLegalStore.stateChannel
                // Compare-and-set the value to the loading state; dispatch only if no dispatch is already running.
                while (true) {
                    // The expected value is read outside the lock. If another thread changes the
                    // value before the lock is taken, the identity check fails, replaced stays
                    // false and the loop retries with a fresh read.
                    val expected = stateChannel.current()
                    val loading = LoadingState.INSTANCE
                    var replaced = false
                    var notify = false
                    synchronized(stateChannel.lock) {
                        if (stateChannel.value === expected) {
                            replaced = true
                            stateChannel.value = loading
                            // Only the caller that turns dispatching from false to true gets
                            // notify. A caller that finds it already true just stores the loading
                            // value and returns.
                            if (!stateChannel.dispatching) {
                                stateChannel.dispatching = true
                                notify = true
                            }
                        }
                    }
                    if (!replaced) {
                        continue
                    }
                    if (notify) {
                        // The dispatch call is made after the synchronized block has released
                        // stateChannel.lock.
                        StateHolder.dispatch(stateChannel)
                    }
                    break
                }
                return UnitValue.INSTANCE
            }

        }
    }
}
